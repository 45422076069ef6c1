/*
 * Holds the conversations screen's list, action button and view model, with no binding
 * expressions. executeBindings is empty, no dirty state is kept, and hasPendingBindings is always
 * false. setVariable accepts no id.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.MessagesListViewModel;
import com.branelor.southeastky.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The binding of the conversations screen (messages_list_fragment): the list and the new-message button. */
public class BaseChatBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messagesRv, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
    }

    public final RecyclerView messagesRv;
    public final FloatingActionButton actionButton;
    protected MessagesListViewModel mViewModel;

    public BaseChatBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the list and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BaseChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messagesRv = (RecyclerView) bindings[1];
        this.actionButton = (FloatingActionButton) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public MessagesListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MessagesListViewModel viewModel) {
        // Only stored here. Nothing in this class reads it back except getViewModel.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there are no bindings to run.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Still schedules a rebind, which runs the empty executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
