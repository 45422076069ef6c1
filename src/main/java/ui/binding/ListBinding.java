/*
 * Abstract data-binding base for a list layout that keeps only the RecyclerView as a field. The
 * constructor also receives the section layout and title view but does not store them.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull
  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The layout and title arguments are accepted to match the generated signature; subclasses reach
   * the list only through recyclerView.
   */
  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout sectionLayout,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
