/*
 * Declares the views and bound variables of the home screen layout. The views are loading, error,
 * content, header and empty-state containers, two recycler lists, a refresh layout, tabs, a
 * toolbar and several status texts. Subclasses implement setUiState and setViewModel, and the
 * getters return the values held in mUiState and mViewModel. Every view field is final and is set
 * once in the constructor from the views the concrete binding passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di3.Resource;
import app.home.feed.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * Returns the value last stored in mUiState. The abstract setUiState is where subclasses write
     * it.
     */
    public Resource getUiState() {
        return mUiState;
    }

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setUiState(Resource resource);

    public abstract void setViewModel(HomeViewModel viewModel);

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyStateLayout;
    public final ConstraintLayout errorLayout;
    public final RecyclerView feedList;

    public final ConstraintLayout loadingLayout;

    /**
     * Filled from the constructor's newsList argument, so the field and its parameter have
     * different names.
     */
    public final RecyclerView rvValsaLinEvents;

    public final ConstraintLayout headerLayout;

    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView badgeText;
    public final MaterialTextView countText;
    public final MaterialTextView statusText;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    /**
     * Backing values of the two bound variables. They are public, so callers and subclasses can
     * read them directly.
     */
    public Resource mUiState;
    public HomeViewModel mViewModel;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are positional and many share a type. Swapping two MaterialTextView or
     * ConstraintLayout arguments still compiles but links a field to the wrong view.
     */
    public HomeFragmentBinding(Object bindingComponent, View rootView, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout loadingLayout, ConstraintLayout errorLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout emptyStateLayout, NestedScrollView scrollView, RecyclerView feedList, RecyclerView newsList, SwipeRefreshLayout refreshLayout, TabLayout tabLayout, MaterialToolbar toolbar, MaterialTextView titleText, MaterialTextView titleText2, MaterialTextView subtitleText, MaterialTextView badgeText, MaterialTextView badgeText2, MaterialTextView countText, MaterialTextView countText2, MaterialTextView statusText, MaterialTextView statusText2, TextView messageText, TextView messageText2, View dividerView, View dividerView2) {
        super(bindingComponent, rootView, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.feedList = feedList;
        this.rvValsaLinEvents = newsList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.countText = countText;
        this.statusText = statusText;
    }
}
