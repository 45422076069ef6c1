/*
 * Binds one AttachmentUI to a layout's icon view. setAttachment sets bit 1 and invalidateAll sets
 * bit 2 in mDirtyFlags, each followed by requestRebind. executeBindings later takes the bits and,
 * when either is set, sets the icon's content description to the file name and loads the
 * attachment URL into it.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;
import app.ui.binding3.ViewBindings;
import com.branelor.southeastky.R;

public class AttachmentBinding extends AttachmentBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only b_delete_attachment is looked up by id; it lands in slot 2 of the three-slot array,
        // with the root layout in slot 0 and the icon in slot 1.
        sViewsWithIds.put(R.id.b_delete_attachment, 2);
    }

    public AttachmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private AttachmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View)bindings[2], (ImageView)bindings[1]);
        // Clears the tags left on the bound views; the binding is then stored under
        // R.id.dataBinding so it can be fetched again from the root view.
        this.iconView.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so that the first executeBindings fills the icon even before
        // any attachment is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called during binding sets
            // fresh bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        AttachmentUI attachmentUi = this.attachment;
        String fileName = null;
        String url;
        // With a null attachment both strings stay null, so the icon gets a null description and
        // loadImage gets a null URL.
        if ((dirtyFlags & 3L) != 0L && attachmentUi != null) {
            url = attachmentUi.getUrl();
            fileName = attachmentUi.getFileName();
        } else {
            url = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(fileName);
            }
            ViewBindings.loadImage(this.iconView, url, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside the mask 3 tested in executeBindings, so a full rebind redoes every
            // view update.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setAttachment(AttachmentUI attachmentUi) {
        this.attachment = attachmentUi;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 19 is the same id that setVariable maps to the attachment.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setAttachment((AttachmentUI) variable);
            return true;
        }
        return false;
    }
}
