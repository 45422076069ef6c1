/*
 * Abstract data-binding base for an attachment row, holding its button, icon, title, subtitle and
 * layout views plus the attachment variable that a concrete subclass binds through setAttachment.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;

import com.google.android.material.button.MaterialButton;

public abstract class AttachmentActionsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final MaterialButton button;
    public final ImageView iconView;
    public final ConstraintLayout layout;
    public final TextView subtitleView;
    public final TextView titleView;
    public AttachmentUI attachment;

    /**
     * The component, root and fieldCount go straight to ViewDataBinding, and the views are stored
     * as passed, so the caller's argument order decides which view lands in which field.
     */
    public AttachmentActionsBinding(Object component, View root, int fieldCount, MaterialButton button, ConstraintLayout layout, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(component, root, fieldCount);
        this.button = button;
        this.layout = layout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setAttachment(AttachmentUI attachmentUi);
}
