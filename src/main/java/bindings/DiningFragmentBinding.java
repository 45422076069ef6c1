/*
 * Concrete binding for dining_fragment. Its constructor maps four views, hands the list, refresh
 * layout and toolbar to the diningbinding base, and builds a CleanupAction with this binding as
 * owner and id 1. Dirty flag 0x1 marks a new view model and 0x2 marks a full invalidation.
 * executeBindings acts only on 0x2, where it installs the refresh listener through
 * ViewBindings.setOnRefresh. setVariable and onFieldChange accept nothing, so the view model
 * arrives only through setViewModel.
 */
package bindings;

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

import app.dining.DiningViewModel;
import app.listeners3.CleanupAction;
import app.ui.binding3.ViewBindings;

/** Binding of dining_fragment as its layout is found by the binder mapper: pulling the list down reloads the menus. */
public class DiningFragmentBinding extends diningbinding.DiningFragmentBinding implements CleanupAction.CleanupOwner {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    private final CleanupAction refreshLayoutOnRefresh;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DiningFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: the root at 0, then the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DiningFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2],
                (MaterialToolbar) bindings[1]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.refreshLayoutOnRefresh = new CleanupAction(this, 1);
        // Setting 0x2 here ensures the first executeBindings installs the refresh listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DiningViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x2 is 0, so nothing is
        // rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setOnRefresh(this.refreshLayout, this.refreshLayoutOnRefresh);
        }
    }
}
