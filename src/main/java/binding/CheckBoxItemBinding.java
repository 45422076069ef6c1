/*
 * Declares the binding for the selection_dialog_list_item layout. It holds one check box view and
 * two bindable variables: the item the box shows and the SelectionViewModel that decides its
 * checked state. inflate builds the binding with the default data binding component. The getters
 * return whatever the concrete setters last stored in mItem and mViewModel.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.southeastky.R;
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

  /**
   * attachToRoot is passed straight through to inflation, so with false the returned root is not
   * yet added to root and the caller must add it.
   */
  public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.selection_dialog_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Nullable
  public IdentifiedName getItem() {
    return mItem;
  }

  @Nullable
  public SelectionViewModel getViewModel() {
    return mViewModel;
  }

}
