package binding;

import app.selection.SelectionViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.factories.IdentifiedName;

public abstract class ItemBinding extends ViewDataBinding {
  @Bindable
  public IdentifiedName mItem;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable IdentifiedName item);

  public abstract void setViewModel(@Nullable SelectionViewModel viewModel);
}
