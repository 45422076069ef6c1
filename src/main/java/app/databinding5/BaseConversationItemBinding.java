package app.databinding5;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.MessagesListItemBinding;

/** The binding of a group conversation row (messages_list_group_item): a one-to-one row's views, with its members in the label. */
public class BaseConversationItemBinding extends MessagesListItemBinding {

    public BaseConversationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        // The parent binds first, so the label set below is not overwritten.
        super.executeBindings();
        // A null item leaves the label as it was. No names give an empty label.
        if (mItem != null) {
            TextViewBindingAdapter.setText(this.label, android.text.TextUtils.join(", ", mItem.getNames()));
        }
    }
}
