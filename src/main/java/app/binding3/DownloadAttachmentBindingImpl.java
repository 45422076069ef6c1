/*
 * Binds an AttachmentUI to a download list item: the file name fills the title and both content
 * descriptions, the icon comes from bindAttachmentIcon, and the flagged state chooses between the
 * progress button and the status icon. setAttachment and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under a lock, then updates only
 * the views that the set bits cover.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import app.attachment.ui.AttachmentUI;

import app.attachments3.AttachmentBindingsKt;

import com.branelor.core_ui.customviews.DownloadButtonProgress;
import com.branelor.southeastky.R;

import app.ui.binding3.ViewBindings;

public class DownloadAttachmentBindingImpl extends DownloadAttachmentBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        // Only the timestamp view is found by id; mapBindings fills the other slots from the
        // layout's binding tags.
        SPARSE_IDS.put(R.id.attachment_timestamp_text, 5);
    }

    public long dirtyFlags = -1;

    public DownloadAttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, SPARSE_IDS));
    }

    private DownloadAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DownloadButtonProgress) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        this.progressButton.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.statusIconView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAttachment(AttachmentUI attachmentUi) {
        this.attachment = attachmentUi;
        synchronized (this) {
            // Bit 1 marks the attachment as changed; it is OR-ed in, so a pending full-rebind bit
            // is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentUI attachmentUi = this.attachment;
        String fileName = null;
        // Mask 7 covers bits 1, 2 and 4; bit 4 is the full-rebind bit set by invalidateAll.
        long attachmentDirty = dirty & 7;
        boolean notFlagged;
        if (attachmentDirty != 0) {
            if ((dirty & 5) != 0 && attachmentUi != null) {
                fileName = attachmentUi.getFileName();
            }
            boolean flagged;
            if (attachmentUi != null) {
                flagged = attachmentUi.getFlagged();
            } else {
                flagged = false;
            }
            if (attachmentDirty != 0) {
                if (flagged) {
                    // Bits 16 and 8 record which branch flagged took, and the status icon later
                    // reads bit 16.
                    dirty |= 16;
                } else {
                    dirty |= 8;
                }
            }
            if ((dirty & 5) != 0) {
                notFlagged = !flagged;
            } else {
                notFlagged = false;
            }
        } else {
            notFlagged = false;
        }
        long flaggedBit = dirty & 16;
        int flaggedSign = flaggedBit < 0 ? -1 : flaggedBit == 0 ? 0 : 1;
        long bindDirty = dirty & 7;
        if ((dirty & 5) != 0) {
            // Example: a flagged attachment after setAttachment gives dirty 1 | 16 = 17, so the
            // progress button is hidden and the status icon is shown. A null attachment counts as
            // not flagged and leaves the title text null.
            ViewBindings.setVisibilityFromBoolean(this.progressButton, notFlagged);
            AttachmentBindingsKt.bindAttachmentIcon(this.iconView, attachmentUi);
            TextBindingAdapter.setText(this.titleView, fileName);
            // Content descriptions follow the file name, so they match the text shown in the
            // title.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.iconView.setContentDescription(fileName);
                this.titleView.setContentDescription(fileName);
            }
        }
        if (bindDirty != 0) {
            ViewBindings.setVisibilityFromBoolean(this.statusIconView, flaggedBit != 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 forces every view group to rebind, since both masks 5 and 7 include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 is the same id that setAttachment passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (19 == variableId) {
            setAttachment((AttachmentUI) variable);
            return true;
        }
        return false;
    }
}
