/*
 * Abstract holder for one message row in a thread: it keeps the row's text, image, card, layout,
 * TimeAgo and RecyclerView in final fields. It also holds the MessageUI and
 * MessagesThreadViewModel, which subclasses set through setMessage and setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rooms.messagethread.MessagesThreadViewModel;
import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.rooms.message_thread.ui.models.MessageUI;

public abstract class MessageThreadItemBaseBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public final AppCompatTextView bodyView;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView flagView;
    public final ImageView iconView;
    public final ImageView leadingIconView;
    /**
     * Left null by the constructor, like viewModel.
     */
    public MessageUI message;
    public final AppCompatTextView senderNameView;
    public final AppCompatTextView timeView;
    public final TimeAgo timeAgoView;
    public MessagesThreadViewModel viewModel;
    public final RecyclerView attachmentsList;

    public abstract void setMessage(MessageUI messageUI);

    public abstract void setViewModel(MessagesThreadViewModel messagesThreadViewModel);

    /**
     * Argument order matters: the three AppCompatTextViews go to senderNameView, timeView and
     * bodyView, and the three ImageViews to leadingIconView, flagView and iconView, in that order;
     * views of the same type can be swapped without a compile error.
     */
    public MessageThreadItemBaseBinding(Object object, View view, int localFieldCount, AppCompatTextView appCompatTextView, Barrier barrier, AppCompatTextView appCompatTextView2, CardView cardView, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout, RecyclerView recyclerView, TimeAgo timeAgo, AppCompatTextView appCompatTextView3) {
        super(object, view, localFieldCount);
        this.senderNameView = appCompatTextView;
        this.timeView = appCompatTextView2;
        this.cardView = cardView;
        this.leadingIconView = imageView;
        this.flagView = imageView2;
        this.iconView = imageView3;
        this.contentLayout = constraintLayout;
        this.attachmentsList = recyclerView;
        this.timeAgoView = timeAgo;
        this.bodyView = appCompatTextView3;
    }
}
