/*
 * Holds the image and text views of an attachment row, plus the attachment they show, which
 * subclasses assign through setPage.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public static final int defaultIndex;

    public final ImageView imageView;

    public final TextView textView;

    /**
     * Written by setPage and read by executeBindings. It may be null.
     */
    public AttachmentUI page;

    static {
        defaultIndex = 0;
    }

    public ImageTextBindingBase(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setPage(AttachmentUI attachmentUi);
}
