/*
 * Base binding for the dining screen's layout, holding its list, refresh layout and toolbar. The
 * view model is a public nullable field. getViewModel reads that field, and setViewModel is left
 * to a subclass. The three views are marked non-null and are assigned once in the constructor.
 */
package diningbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.dining.DiningViewModel;

/** Binding of dining_fragment: the dining toolbar with its menu filter and the list of daily menus. */
public abstract class DiningFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Public, so it can be read directly as well as through getViewModel.
     */
    @Nullable
    public DiningViewModel viewModel;

    protected DiningFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Each subclass decides how storing the view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable DiningViewModel viewModel);

    @Nullable
    public DiningViewModel getViewModel() {
        return viewModel;
    }
}
