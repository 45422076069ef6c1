/*
 * Abstract binding that holds the check box view and the school item and view model variables.
 * CheckBoxBindingImpl supplies the setters, which mark dirty bits, and it reads both fields when
 * binding and when the box is clicked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.models.SchoolsModel;
import app.menu.schools.SchoolsMenuViewModel;

public abstract class CheckBoxViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final MaterialCheckBox checkBox;

  public SchoolsModel mItem;

  public SchoolsMenuViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public CheckBoxViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setItem(SchoolsModel item);

  public abstract void setViewModel(SchoolsMenuViewModel viewModel);
}
