package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.conversation.ConversationPage;
import app.conversation.MessagesListViewModel;
import com.branelor.southeastky.R;

/** The binding of a group conversation row (messages_list_group_item): its title, members, last message, time and unread mark. */
public class BaseConversationItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.last_message, 3);
        sViewsWithIds.put(R.id.sent_at, 4);
        sViewsWithIds.put(R.id.unread_dot, 5);
    }

    public final TextView title;
    public final TextView label;
    public final TextView lastMessage;
    public final TextView sentAt;
    public final View unreadDot;
    protected ConversationPage mItem;
    protected MessagesListViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public BaseConversationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BaseConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.lastMessage = (TextView) bindings[3];
        this.sentAt = (TextView) bindings[4];
        this.unreadDot = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public ConversationPage getItem() {
        return mItem;
    }

    public void setItem(ConversationPage item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public MessagesListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MessagesListViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ConversationPage item = this.mItem;
        if ((dirtyFlags & 1L) != 0L && item != null) {
            TextViewBindingAdapter.setText(this.title, item.getTitle());
            TextViewBindingAdapter.setText(this.lastMessage, item.getLastMessage());
            TextViewBindingAdapter.setText(this.label, android.text.TextUtils.join(", ", item.getNames()));
            TextViewBindingAdapter.setText(this.sentAt, item.getSentAt());
            this.unreadDot.setVisibility(item.isUnread() ? View.VISIBLE : View.GONE);
            getRoot().setOnClickListener(v -> {
                if (mViewModel != null) mViewModel.openThread(item);
            });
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
