/*
 * Binds the thread's attachment screen by mapping four view slots and handing the app bar, list
 * and toolbar to the superclass. It has no variables, so its flag bookkeeping only reports whether
 * a rebind is pending.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** The binding of the thread's attachments screen (messages_thread_attachments_fragment): a toolbar over a list. */
public class MessagesThreadAttachmentsFragmentBinding extends AppBarBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public MessagesThreadAttachmentsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MessagesThreadAttachmentsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 app bar, 2 toolbar, 3 list, while the superclass takes them as app bar,
        // list, toolbar.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[3], (MaterialToolbar) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass. invalidateAll sets it to 1 and this
            // resets it to 0, so hasPendingBindings goes from true to false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
