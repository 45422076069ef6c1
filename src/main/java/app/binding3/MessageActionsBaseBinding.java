/*
 * Base for a message action row that exposes the options button, root layout, avatar and flag
 * images and TimeAgo view as fields. It also holds the AttachmentUI that subclasses bind through
 * setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;
import com.branelor.core_ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public abstract class MessageActionsBaseBinding extends ViewDataBinding {
    public static final int sNoIdFlag = 0;
    public final ImageView avatarIcon;
    public final MaterialButton optionsButton;
    public final ImageView flagView;
    public final ConstraintLayout rootLayout;
    public final TimeAgo timeAgo;
    /**
     * Written by the subclass's setViewModel and read only when bindings execute.
     */
    public AttachmentUI viewModel;

    public abstract void setViewModel(AttachmentUI attachmentUi);

    /**
     * The view arguments are stored under the field names shown, after ViewDataBinding receives
     * obj, root and i.
     */
    public MessageActionsBaseBinding(Object obj, View root, int i, MaterialButton optionsButton2, ConstraintLayout rootLayout2, ImageView avatarIcon2, ImageView flagView2, TimeAgo timeAgo2) {
        super(obj, root, i);
        this.optionsButton = optionsButton2;
        this.rootLayout = rootLayout2;
        this.avatarIcon = avatarIcon2;
        this.flagView = flagView2;
        this.timeAgo = timeAgo2;
    }
}
