/*
 * Declares a binding with one MaterialButton and a bindable SelectionViewModel; the subclass
 * implements setViewModel and connects the button's click to the view model.
 */
package binding;

import app.selection.SelectionViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @Bindable
  public SelectionViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, because it observes no LiveData.
   */
  public SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable SelectionViewModel viewModel);
}
