/*
 * Abstract binding for the sections menu. It keeps the add button, the settings button, the blur
 * container, the section list and the sections view model. SectionsMenuBindingImpl stores the view
 * model through setViewModel and reads it when the add button is clicked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.alterac.blurkit.BlurLayout;
import sections.SectionsViewModel;

public abstract class SectionsMenuBinding extends ViewDataBinding {
  public SectionsViewModel mViewModel;

  public final FloatingActionButton addButton;

  public final MaterialButton btnSettings;

  public final BlurLayout mainView;

  public final RecyclerView recyclerView;

  /**
   * Each view is stored under the parameter of the same name, so callers must pass the views in
   * this order.
   */
  public SectionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, MaterialButton btnSettings, BlurLayout mainView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.btnSettings = btnSettings;
    this.mainView = mainView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(SectionsViewModel viewModel);
}
