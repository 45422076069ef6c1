package binding;

import app.selection.SelectionViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.factories.IdentifiedName;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @Bindable
  public IdentifiedName mItem;

  @Bindable
  public SelectionViewModel mViewModel;

  public CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setItem(@Nullable IdentifiedName item);

  public abstract void setViewModel(@Nullable SelectionViewModel viewModel);
}
