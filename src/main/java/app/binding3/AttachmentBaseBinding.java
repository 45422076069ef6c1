/*
 * Abstract holder for an attachment layout's views: it keeps the container and icon views it is
 * given, and leaves subclasses to store and bind the attachment through setAttachment.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;

public abstract class AttachmentBaseBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public AttachmentUI attachment;
    public final View container;
    public final ImageView iconView;

    public abstract void setAttachment(AttachmentUI attachmentUi);

    public AttachmentBaseBinding(Object object, View view, int localFieldCount, View view2, ImageView imageView) {
        super(object, view, localFieldCount);
        this.container = view2;
        this.iconView = imageView;
    }
}
