/*
 * Abstract binding for a section menu row that holds its icon view, the section item and the
 * sections view model. IconItemBindingImpl implements the setters and reads both fields when
 * binding and when the row is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.models.SectionModel;
import sections.SectionsViewModel;

public abstract class IconItemBinding extends ViewDataBinding {
  public SectionModel mItem;

  public SectionsViewModel mViewModel;

  public final ImageView icon;

  public IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem(SectionModel item);

  public abstract void setViewModel(SectionsViewModel viewModel);
}
