/*
 * Abstract data-binding base for a recipient list item. It holds the item's avatar, flag icon,
 * name and subtitle views and two bindable variables, the recipient and the thread view model,
 * which subclasses set through setRecipient and setThread.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.message_thread.ui.models.RecipientUI;

import app.rooms.messagethread.MessagesThreadViewModel;

public abstract class RecipientBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView flagIconView;
    public final TextView nameView;
    public final ImageView avatarView;
    public final TextView subtitleView;
    /**
     * Both variables hold whatever the setters last received and stay null until first set.
     */
    public RecipientUI recipient;
    public MessagesThreadViewModel thread;

    public RecipientBinding(Object component, View root, int fieldCount, Barrier barrier, ImageView avatarView, ImageView flagIconView, TextView nameView, TextView subtitleView) {
        super(component, root, fieldCount);
        this.avatarView = avatarView;
        this.flagIconView = flagIconView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }

    public abstract void setRecipient(RecipientUI recipientUI);

    public abstract void setThread(MessagesThreadViewModel messagesThreadViewModel);

    /**
     * Builds the binding from the recipient_list_item layout through DataBindingUtil, which
     * chooses the concrete class.
     */
    public static RecipientBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.recipient_list_item, parent, attachToParent);
    }
}
