/*
 * Shows one attachment as an icon next to its file name. setPage stores the attachment and raises
 * bit 1, invalidateAll raises bit 2, and both request a rebind. executeBindings takes and clears
 * the flags under the lock. When either bit is set, it reads the file name once and writes the
 * icon, the text and both content descriptions from it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import adapters.TextBindingAdapter;
import app.attachments3.AttachmentBindingsKt;
import app.attachment.ui.AttachmentUI;

public class ImageTextBinding extends ImageTextBindingBase {
    public long dirtyFlags;

    public ImageTextBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for three slots: 0 is the root layout, 1 the image and 2 the text, matching the
        // casts in the next constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // Every bit starts set, then invalidateAll replaces the flags with bit 2 alone.
        this.dirtyFlags = -1;
        this.imageView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.textView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setPage racing with this pass
            // sets its bit again and schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentUI attachmentUi = this.page;
        String fileName = null;
        // Mask 3 covers bit 1 (setPage) and bit 2 (invalidateAll). With a null page, fileName
        // stays null and is passed to all three writes as null.
        if ((flags & 3) != 0 && attachmentUi != null) {
            fileName = attachmentUi.getFileName();
        }
        if ((flags & 3) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(fileName);
                this.textView.setContentDescription(fileName);
            }
            // The icon helper receives the attachment itself, even when it is null.
            AttachmentBindingsKt.bindAttachmentIcon(this.imageView, attachmentUi);
            TextBindingAdapter.setText(this.textView, fileName);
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
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 19 is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (19 == variableId) {
            setPage((AttachmentUI) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(AttachmentUI attachmentUi) {
        this.page = attachmentUi;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 19, then schedules the rebind that applies bit 1.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
