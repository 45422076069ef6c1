/*
 * Concrete binding for one notification row. Setting a Notification marks a dirty bit and asks for
 * a rebind. executeBindings then copies the message into messageView. The flags are read and
 * cleared under the object's lock, so a change made during a rebind stays pending for the next
 * one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;

import notification.Notification;

public class NotificationsListItemBindingImpl extends NotificationsListItemBinding {
    /**
     * Slot 0 of the bindings array is the root LinearLayout, followed by the date and message
     * views, three slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date_view, 1);
        sViewsWithIds.put(R.id.message_view, 2);
    }

    /**
     * Starts with all bits set, so the row reports pending bindings until it is first bound.
     */
    private long mDirtyFlags = -1L;

    public NotificationsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NotificationsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNotification(Notification notification) {
        this.mNotification = notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, and executeBindings then works
            // on the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notification notification = mNotification;
        // With a null notification the text is left alone, so a reused row keeps its previous
        // message. dateView is never set here.
        if ((dirtyFlags & 0x1L) != 0 && notification != null) {
            messageView.setText(notification.getMessage());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Reset to the single notification bit, which is the only variable this binding tracks.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
