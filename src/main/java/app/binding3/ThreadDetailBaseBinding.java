/*
 * Base for the message thread screen. It holds the chip group, sender box, title and header texts,
 * content layout, draft edit text, toolbar and two recycler views as public fields. It also keeps
 * three bindable values: a recipient count, a message count and the MessagesThreadViewModel.
 * Subclasses implement the three abstract setters, which store a value and schedule the views to
 * be updated from it.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rooms.messagethread.MessagesThreadViewModel;
import com.branelor.rooms.message_thread.ui.header.ChatHeaderTextView;
import com.branelor.rooms.message_thread.ui.sender_box.SenderCenterBox;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

public abstract class ThreadDetailBaseBinding extends ViewDataBinding {
    public final ChipGroup chipGroup;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText editText;
    public final ChatHeaderTextView headerText;
    public final RecyclerView messagesList;
    /**
     * The counts are plain Integer fields, not observed data, so the views change only after a
     * setter records the new value.
     */
    public Integer messageCount;
    public final SenderCenterBox senderBox;
    public final RecyclerView recipientsList;
    public Integer recipientCount;
    public final TextView titleText;
    public final Toolbar toolbar;
    public MessagesThreadViewModel viewModel;

    /**
     * In ThreadDetailBinding each setter stores the value, marks its own dirty bit, notifies its
     * property id and requests a rebind.
     */
    public abstract void setMessageCount(Integer num);

    public abstract void setRecipientCount(Integer num);

    public abstract void setViewModel(MessagesThreadViewModel messagesThreadViewModel);

    /**
     * Only the views named by the fields are stored; ViewDataBinding receives obj, root and i.
     */
    public ThreadDetailBaseBinding(Object obj, View root, int i, AppBarLayout appBarLayout, Barrier barrierLast, ChipGroup chipGroup2, SenderCenterBox recipientBox2, TextView titleText2, ChatHeaderTextView headerText2, ConstraintLayout contentLayout2, AppCompatEditText editText2, RecyclerView recipientsList2, RecyclerView messagesList2, AppCompatTextView toLabel, Toolbar toolbar2, Barrier topBarrier) {
        super(obj, root, i);
        this.chipGroup = chipGroup2;
        this.senderBox = recipientBox2;
        this.titleText = titleText2;
        this.headerText = headerText2;
        this.contentLayout = contentLayout2;
        this.editText = editText2;
        this.recipientsList = recipientsList2;
        this.messagesList = messagesList2;
        this.toolbar = toolbar2;
    }
}
