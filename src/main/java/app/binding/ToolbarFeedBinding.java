/*
 * Abstract binding for the feed screen that keeps the toolbar, the feed list, the swipe-refresh
 * layout and the feed view model. FeedFragmentBindingImpl implements setViewModel and binds the
 * toolbar subtitle and the refresh callback.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.valsalin.ValsaLinViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarFeedBinding extends ViewDataBinding {
  public ValsaLinViewModel mViewModel;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public ToolbarFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RecyclerView rvValsaLinList, SwipeRefreshLayout swipeRefresh, AppBarLayout layoutAppbar,
      MaterialTextView tvLiveFeedNoPosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // The list view arrives as rvValsaLinList and is exposed as recyclerView.
    this.recyclerView = rvValsaLinList;
    this.swipeRefresh = swipeRefresh;
  }

  public ValsaLinViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ValsaLinViewModel viewModel);
}
