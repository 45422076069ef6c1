/*
 * Exposes the staff list screen's recycler view, swipe-refresh layout, toolbar and empty-state
 * text as typed fields, with the StaffViewModel that drives them. The subclass passes the views to
 * the constructor in parameter order. setViewModel, implemented by the subclass, is how the view
 * model reaches the layout.
 */
package app.binding.staff;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.factories2.StaffViewModel;

public abstract class StaffListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView staffList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView emptyStateView;

  /**
   * Direct assignment bypasses the dirty bit and rebind done by setViewModel. The subclass's
   * refresh callback reads this field at the moment a refresh fires.
   */
  public StaffViewModel viewModel;

  public StaffListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout container, RecyclerView staffList,
      SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar,
      MaterialTextView emptyStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staffList = staffList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyStateView = emptyStateView;
  }

  public abstract void setViewModel(@Nullable StaffViewModel viewModel);
}
