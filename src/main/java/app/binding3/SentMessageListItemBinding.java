/*
 * Binds one sent-message row: the message text and its creation time go into the body and time
 * views inherited from the base binding. setMessage marks bit 1 and asks for a rebind, and
 * invalidateAll marks bit 2. executeBindings clears the bits and refreshes both texts when either
 * bit was set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.rooms.messagethread.MessagesThreadViewModel;
import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.rooms.message_thread.ui.models.MessageUI;
import com.branelor.southeastky.R;

/** The binding of a message the user sent (sent_message_list_item): its text, time and attachments. */
public class SentMessageListItemBinding extends MessageThreadItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public SentMessageListItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are 12 slots: the root in slot 0 and the 11 views the constructor casts from slots
        // 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SentMessageListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (Barrier) bindings[2], (AppCompatTextView) bindings[3],
                (CardView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ConstraintLayout) bindings[8], (RecyclerView) bindings[9], (TimeAgo) bindings[10], (AppCompatTextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static SentMessageListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflates sent_message_list_item through DataBindingUtil, which creates the binding
        // registered for that layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.sent_message_list_item, parent, attach);
    }

    @Override
    public void setMessage(MessageUI messageUI) {
        this.message = messageUI;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 19 is the id that setVariable routes back to setMessage.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setViewModel(MessagesThreadViewModel messagesThreadViewModel) {
        // Only stores the view model. No bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.viewModel = messagesThreadViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setMessage((MessageUI) variable);
            return true;
        }
        // 45 routes to setViewModel, and every other id returns false as not handled.
        if (45 == variableId) {
            setViewModel((MessagesThreadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MessageUI messageUI = this.message;
        // Mask 3 is the message bit plus full invalidation. With no message, both texts are set to
        // null, clearing any earlier text.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.bodyView, messageUI != null ? messageUI.getContent() : null);
            TextViewBindingAdapter.setText(this.timeView, messageUI != null ? messageUI.getCreatedAt() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full invalidation rebinds both texts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
