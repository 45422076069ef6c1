/*
 * Declares the binding for selection_dialog_fragment. It holds the back button, recycler view,
 * scroll view, search view and empty-state text view, plus a bindable query string and
 * SelectionViewModel. The subclass fills these fields from its mapped view array and implements
 * the two setters. The setters store into mQuery and mViewModel, which the getters return.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.southeastky.R;
import app.selection.SelectionViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyView;

  /**
   * The subclass binds the query to emptyView's text, not to the search view.
   */
  @Bindable
  public String mQuery;

  /**
   * The view model drives the clear button, the search view's visibility and the clear click.
   */
  @Bindable
  public SelectionViewModel mViewModel;

  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageButton backButton, RecyclerView recyclerView,
      NestedScrollView scrollView, SearchView searchView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.emptyView = emptyView;
  }

  public abstract void setQuery(@Nullable String query);

  public abstract void setViewModel(@Nullable SelectionViewModel viewModel);

  /**
   * Inflates selection_dialog_fragment with the default component; attachToRoot decides whether
   * the root joins root right away.
   */
  public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.selection_dialog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Nullable
  public String getQuery() {
    return mQuery;
  }

  @Nullable
  public SelectionViewModel getViewModel() {
    return mViewModel;
  }

}
