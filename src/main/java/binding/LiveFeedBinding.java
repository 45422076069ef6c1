/*
 * Holds the layout's list, swipe container and toolbar in final fields that the constructor sets
 * once. It also holds the LiveFeedViewModel variable, which only a concrete subclass can set
 * through setViewModel. getViewModel just returns the last value stored there.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.listeners.LiveFeedViewModel;

/** Binding of live_feed_fragment: the live feed's toolbar with its filter and the list of posts. */
public abstract class LiveFeedBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView liveFeedList;
    @NonNull
    public final SwipeRefreshLayout liveFeedListFeedSwipeContainer;
    @NonNull
    public final MaterialToolbar liveFeedMenuToolbar;

    /**
     * Protected so that a subclass's setViewModel can store the model here for getViewModel to
     * return.
     */
    @Nullable
    protected LiveFeedViewModel mViewModel;

    /**
     * The view arguments come from a subclass's mapped bindings array, and localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected LiveFeedBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView liveFeedList,
            SwipeRefreshLayout liveFeedListFeedSwipeContainer, MaterialToolbar liveFeedMenuToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.liveFeedList = liveFeedList;
        this.liveFeedListFeedSwipeContainer = liveFeedListFeedSwipeContainer;
        this.liveFeedMenuToolbar = liveFeedMenuToolbar;
    }

    public abstract void setViewModel(@Nullable LiveFeedViewModel viewModel);

    @Nullable
    public LiveFeedViewModel getViewModel() {
        return mViewModel;
    }
}
