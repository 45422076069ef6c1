/*
 * Declares the header binding for selection_dialog_list_header. It has a bindable IdentifiedName
 * and an abstract view-model setter, but no view fields of its own, so subclasses hold the views
 * they fill. inflate creates it with the default data binding component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.southeastky.R;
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

  /**
   * Declared so callers can pass a view model, though this class keeps no field or getter for it.
   */
  public abstract void setViewModel(@Nullable SelectionViewModel viewModel);

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.selection_dialog_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Nullable
  public IdentifiedName getItem() {
    return mItem;
  }

}
