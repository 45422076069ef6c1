/*
 * Abstract data-binding base for an attachment list item, holding its download progress button,
 * file icon, title, status icon and root layout, plus the attachment variable set through
 * setAttachment. inflate builds a concrete binding from the attachments_list_item layout.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachment.ui.AttachmentUI;

import com.branelor.core_ui.customviews.DownloadButtonProgress;

public abstract class DownloadAttachmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final DownloadButtonProgress progressButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView statusIconView;
    public final ConstraintLayout rootLayout;
    /**
     * Holds the last value given to setAttachment; the concrete binding reads it when it rebinds.
     */
    public AttachmentUI attachment;

    public DownloadAttachmentBinding(Object component, View root, int fieldCount, DownloadButtonProgress progressButton, ImageView iconView, TextView titleView, TextView timestampView, ImageView statusIconView, ConstraintLayout rootLayout) {
        super(component, root, fieldCount);
        this.progressButton = progressButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.statusIconView = statusIconView;
        this.rootLayout = rootLayout;
    }

    public abstract void setAttachment(AttachmentUI attachmentUi);

    /**
     * DataBindingUtil.inflate infers the binding type from the return type; attachToParent has the
     * usual LayoutInflater meaning.
     */
    public static DownloadAttachmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.attachments_list_item, parent, attachToParent);
    }
}
