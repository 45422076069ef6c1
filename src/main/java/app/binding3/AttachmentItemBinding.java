/*
 * Binds one AttachmentUI to a list-item layout with an icon, a title and a subtitle. setAttachment
 * sets bit 1 and invalidateAll sets bit 2 in mDirtyFlags, each followed by requestRebind.
 * executeBindings consumes the bits and, when either is set, shows the file name as title and the
 * file size as subtitle, mirrors both as content descriptions, and hands the whole attachment to
 * bindAttachmentIcon.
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
import com.branelor.southeastky.R;

import com.google.android.material.button.MaterialButton;

public class AttachmentItemBinding extends AttachmentActionsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button with id b_delete_attachment is looked up by id, into slot 4; slots 0 to
        // 3 hold the root layout, the icon and the two text views.
        sViewsWithIds.put(R.id.b_delete_attachment, 4);
    }

    public AttachmentItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private AttachmentItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton)bindings[4], (ConstraintLayout)bindings[0], (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        this.layout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be fetched again from the root view.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 2 so the first pass runs even before any attachment is set.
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
            this.mDirtyFlags = 0L;
        }
        AttachmentUI attachmentUi = this.attachment;
        String fileName = null;
        String fileSize;
        // Example: an attachment with file name "a.pdf" and size "12 KB" yields title "a.pdf" and
        // subtitle "12 KB"; with a null attachment both texts and descriptions are set to null.
        if ((dirtyFlags & 3L) != 0L && attachmentUi != null) {
            fileSize = attachmentUi.getFileSize();
            fileName = attachmentUi.getFileName();
        } else {
            fileSize = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(fileName);
                this.titleView.setContentDescription(fileName);
                this.subtitleView.setContentDescription(fileSize);
            }
            // Unlike the text views, the icon adapter receives the attachment object itself, which
            // is null when none is set.
            AttachmentBindingsKt.bindAttachmentIcon(this.iconView, attachmentUi);
            TextBindingAdapter.setText(this.titleView, fileName);
            TextBindingAdapter.setText(this.subtitleView, fileSize);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
