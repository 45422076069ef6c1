package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.conversation.MessagesListViewModel;

/** Binding of messages_list_fragment: the class's conversations and the button that starts a new one. */
public abstract class BaseChatBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView messagesRv;
    @NonNull
    public final FloatingActionButton actionButton;

    @Nullable
    protected MessagesListViewModel mViewModel;

    protected BaseChatBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView messagesRv,
            FloatingActionButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.messagesRv = messagesRv;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable MessagesListViewModel viewModel);

    @Nullable
    public MessagesListViewModel getViewModel() {
        return mViewModel;
    }
}
