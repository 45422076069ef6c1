/*
 * Abstract data-binding base for a received message row. It holds references to the row's text,
 * card, flag icon, options button, attachment list, time and name views, plus two bindable
 * variables: the message and the thread view model. Subclasses implement setMessage and setThread,
 * and inflate builds one from the received_message_list_item layout.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.rooms.message_thread.ui.models.MessageUI;
import com.google.android.material.button.MaterialButton;

import app.rooms.messagethread.MessagesThreadViewModel;

public abstract class MessageThreadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatTextView bodyView;
    public final CardView cardView;
    public final AppCompatTextView contentView;
    public final ImageView flagIcon;
    public final ImageView flagIconLeft;
    public final ImageView flagIconRight;
    public final MaterialButton optionsButton;
    public final RecyclerView attachmentList;
    public final TimeAgo timeView;
    public final TextView nameView;
    /**
     * These are the last message and view model passed to the setters; a concrete binding reads
     * both on each rebind.
     */
    public MessageUI message;
    public MessagesThreadViewModel thread;

    /**
     * Fields are assigned from the arguments in the order given, so the caller's argument order
     * fixes which view each field names.
     */
    public MessageThreadBinding(Object component, View root, int fieldCount, AppCompatTextView bodyView, MaterialButton optionsButton, Barrier barrierFlaggedIcon, AppCompatTextView contentView, CardView cardView, ImageView flagIconLeft, ImageView flagIconRight, ImageView flagIcon, RecyclerView attachmentList, TimeAgo timeView, TextView nameView) {
        super(component, root, fieldCount);
        this.bodyView = bodyView;
        this.optionsButton = optionsButton;
        this.contentView = contentView;
        this.cardView = cardView;
        this.flagIconLeft = flagIconLeft;
        this.flagIconRight = flagIconRight;
        this.flagIcon = flagIcon;
        this.attachmentList = attachmentList;
        this.timeView = timeView;
        this.nameView = nameView;
    }

    public abstract void setMessage(MessageUI messageUI);

    public abstract void setThread(MessagesThreadViewModel messagesThreadViewModel);

    /**
     * DataBindingUtil.inflate picks the concrete binding for the layout and infers the return
     * type.
     */
    public static MessageThreadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.received_message_list_item, parent, attachToParent);
    }
}
