/*
 * Binds the live feed screen, a toolbar over a swipe-to-refresh list, by passing its three views
 * to the superclass. It keeps the same dirty-flag bookkeeping as other bindings but writes no
 * values into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.listeners.LiveFeedViewModel;
import binding.LiveFeedBinding;

/** Binding of live_feed_fragment as its layout is found by the binder mapper. */
public class LiveFeedFragmentBinding extends LiveFeedBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are cast in the constructor to the toolbar, the refresh container and the
        // list, with slot 0 as the root. The 4 passed to mapBindings counts these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_feed_menu_toolbar, 1);
        sViewsWithIds.put(R.id.live_feed_list_feed_swipe_container, 2);
        sViewsWithIds.put(R.id.live_feed_list, 3);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Bit 0x1 is set by setViewModel and 0x2 by invalidateAll. The start value of -1 marks
     * everything until the constructor invalidates.
     */
    private long mDirtyFlags = -1L;

    public LiveFeedFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LiveFeedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2],
                (MaterialToolbar) bindings[1]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LiveFeedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled here, so the view model can only be supplied through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings reports false afterwards. No view is
        // updated from the view model.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
