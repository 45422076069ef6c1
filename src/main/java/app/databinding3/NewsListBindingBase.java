/*
 * Abstract base for the news list binding: it stores final references to the app bar, coordinator,
 * news RecyclerView, swipe refresh layout, toolbar and empty-state text. It also holds the mutable
 * mViewModel, which the subclass's setViewModel writes and executeBindings reads. Views are taken
 * positionally in the constructor, so the subclass must pass them in exactly the declared
 * parameter order or the fields would hold mismatched views.
 */
package app.databinding3;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import db.NewsViewModel;

public abstract class NewsListBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final MaterialTextView emptyText;
    public final RecyclerView newsList;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public NewsViewModel mViewModel;

    public abstract void setViewModel(NewsViewModel vm);

    public NewsListBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinator2, RecyclerView rvNews, SwipeRefreshLayout refreshLayout2, MaterialToolbar toolbar2, MaterialTextView emptyText2) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBarLayout;
        this.coordinator = coordinator2;
        this.newsList = rvNews;
        this.refreshLayout = refreshLayout2;
        this.toolbar = toolbar2;
        this.emptyText = emptyText2;
    }
}
