/*
 * Binds one AttachmentUI to a message action row. The attachment's URL loads the avatar icon, its
 * flagged state toggles the flag image, and its creation time fills the TimeAgo view. The file
 * name and creation time also become content descriptions. setViewModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind, and executeBindings consumes those bits in one pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.attachment.ui.AttachmentUI;
import app.ui.binding3.ViewBindings;
import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class MessageActionsBinding extends MessageActionsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 comes from setViewModel and 0x4 from invalidateAll. executeBindings tests both bits
     * at once with the mask 5.
     */
    public long mDirtyFlags = -1L;

    static {
        // Only the options button is found by id, in slot 4; slots 0 to 3 are located through
        // binding tags.
        sViewsWithIds.put(R.id.b_options, 4);
    }

    public MessageActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, 1 becomes flagView, 2 becomes avatarIcon, 3 becomes timeAgo
        // and 4 becomes optionsButton.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1], (TimeAgo) bindings[3]);
        this.rootLayout.setTag(null);
        this.avatarIcon.setTag(null);
        this.flagView.setTag(null);
        this.timeAgo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(AttachmentUI viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String viewModelFileName;
        String viewModelUrl;
        boolean viewModelFlagged;
        long dirtyFlags;
        String viewModelCreatedAt;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing the bits under the lock lets a setter call during this pass set new bits for
            // a later pass.
            this.mDirtyFlags = 0;
        }
        AttachmentUI attachmentUi = this.viewModel;
        boolean viewModelFlaggedFlag = false;
        String viewModelUrl2 = null;
        // For example, after invalidateAll the mask gives 4 & 5 = 4, and after setViewModel it
        // gives 1; either way the views are updated.
        long dirtyFlags2 = dirtyFlags & 5;
        if (dirtyFlags2 != 0) {
            // A null view model leaves every string null and flagged false, so the flag view
            // receives false and the time text is cleared.
            if (attachmentUi != null) {
                viewModelFileName = attachmentUi.getFileName();
                viewModelCreatedAt = attachmentUi.getCreatedAt();
                viewModelUrl = attachmentUi.getUrl();
                viewModelFlagged = attachmentUi.isFlagged();
            } else {
                viewModelFileName = null;
                viewModelCreatedAt = null;
                viewModelUrl = null;
                viewModelFlagged = false;
            }
            viewModelFlaggedFlag = viewModelFlagged;
            // Despite its name, viewModelUrl2 holds the file name and becomes the avatar's content
            // description; the real URL goes only to loadUploadIcon.
            viewModelUrl2 = viewModelFileName;
        } else {
            viewModelFileName = null;
            viewModelCreatedAt = null;
            viewModelUrl = null;
        }
        if (dirtyFlags2 != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarIcon.setContentDescription(viewModelUrl2);
                this.timeAgo.setContentDescription(viewModelCreatedAt);
            }
            ViewBindings.loadUploadIcon(this.avatarIcon, viewModelUrl, true);
            ViewBindings.setVisibilityFromBoolean(this.flagView, viewModelFlaggedFlag);
            TextBindingAdapter.setText(this.timeAgo, viewModelCreatedAt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 19 is the only variable id handled; other ids return false and leave the binding
        // untouched.
        if (19 == variableId) {
            setViewModel((AttachmentUI) variable);
            return true;
        }
        return false;
    }
}
