/*
 * Binds one AttachmentUI to a message card. The attachment's file name, size and creation time
 * fill the title, body and time views and their content descriptions, and the leading icon is
 * drawn from the attachment. setAttachment, invalidateAll and setVariable record pending work in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * writes the values into the views inherited from MessageCardBaseBinding. The public constructor
 * builds the view lookup array once and passes it to the private one.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.attachment.ui.AttachmentUI;
import app.attachments3.AttachmentBindingsKt;
import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class ChatMessageItemBinding extends MessageCardBaseBinding {

    /**
     * Maps five view ids to array slots 5 to 9 for views that have no binding tag. Slots 0 to 4
     * come from tagged views, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the attachment was set and 0x2 means a full invalidate. The field holds -1
     * only until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.iv_flagged_icon_received, 7);
        sViewsWithIds.put(R.id.iv_flagged_icon_sent, 8);
        sViewsWithIds.put(R.id.b_options, 9);
    }

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots, one more than the highest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[9], (CardView) bindings[5],
                (ConstraintLayout) bindings[6], (ImageView) bindings[1], (ImageView) bindings[7],
                (ImageView) bindings[8], (TimeAgo) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the lookup tags that mapBindings used to find these views, so the views no longer
        // carry them.
        this.leadingIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeAgoView.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be fetched
        // back from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs last so that every view is in place before the first pass is requested.
        invalidateAll();
    }

    @Override
    public void setAttachment(AttachmentUI attachment) {
        this.attachment = attachment;
        // The lock is on this because executeBindings reads and clears the same bits under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id, 19, that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a change made during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachmentUI attachment = this.attachment;
        java.lang.String attachmentFileName = null;
        java.lang.String attachmentCreatedAt = null;
        java.lang.String attachmentFileSize = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null attachment all three strings stay null. The texts and descriptions
                // are then set to null, and bindAttachmentIcon still receives the null attachment.
                if (attachment != null) {
                    // read attachment.fileName
                    attachmentFileName = attachment.getFileName();
                    // read attachment.fileSize
                    attachmentFileSize = attachment.getFileSize();
                    // read attachment.createdAt
                    attachmentCreatedAt = attachment.getCreatedAt();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions are applied only when the build SDK int is at least 4, while
            // the icon and texts below are set on every pass.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.leadingIconView.setContentDescription(attachmentFileName);
                this.timeAgoView.setContentDescription(attachmentCreatedAt);
                this.titleView.setContentDescription(attachmentFileName);
                this.bodyView.setContentDescription(attachmentFileSize);
            }
            AttachmentBindingsKt.bindAttachmentIcon(this.leadingIconView, attachment);
            TextBindingAdapter.setText(this.timeAgoView, attachmentCreatedAt);
            TextBindingAdapter.setText(this.titleView, attachmentFileName);
            TextBindingAdapter.setText(this.bodyView, attachmentFileSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings zeroes
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are registered, so field changes never cause a rebind.
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 19 is the only variable id this binding handles; any other id returns false.
        if (19 == variableId) {
            setAttachment((AttachmentUI) variable);
            return true;
        }
        return false;
    }
}
