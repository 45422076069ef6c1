/*
 * Abstract holder for a message card layout: the constructor keeps the delete button, card,
 * content layout, three image views, a TimeAgo view and two text views in final fields, and
 * setAttachment is left to subclasses.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;
import com.branelor.core_ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public abstract class MessageCardBaseBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    /**
     * The constructor leaves this null.
     */
    public AttachmentUI attachment;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final MaterialButton deleteButton;
    public final ImageView flagView;
    public final ImageView iconView;
    public final ImageView leadingIconView;
    public final TextView bodyView;
    public final TextView titleView;
    public final TimeAgo timeAgoView;

    public abstract void setAttachment(AttachmentUI attachmentUi);

    /**
     * The three ImageView arguments go in order to leadingIconView, flagView and iconView, and the
     * two TextViews to titleView then bodyView, so callers must pass views in exactly that order.
     */
    public MessageCardBaseBinding(Object object, View view, int localFieldCount, MaterialButton materialButton, CardView cardView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TimeAgo timeAgo, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.deleteButton = materialButton;
        this.cardView = cardView;
        this.contentLayout = constraintLayout;
        this.leadingIconView = imageView;
        this.flagView = imageView2;
        this.iconView = imageView3;
        this.timeAgoView = timeAgo;
        this.titleView = textView;
        this.bodyView = textView2;
    }
}
