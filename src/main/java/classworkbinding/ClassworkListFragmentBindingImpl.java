/*
 * Binds the classwork list layout to a ClassworkListViewModel. setViewModel, LiveData changes and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes those bits
 * and updates only the views they cover. Bits 0 to 2 stand for the classes, assignments and
 * initial load state LiveData, 0x8 for the view model and 0x10 for the refresh listener. A pull to
 * refresh comes back through refreshCallback into _internalCallbackInvoke.
 */
package classworkbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.classes.model.ClassModel;
import app.classwork.ui.ClassworkListViewModel;
import app.di3.Event;
import app.di3.Resource;
import app.ui.binding.TabbedListBinding;
import app.ui.binding3.ViewBindings;
import assignments.AssignmentItem;
import callback.RefreshCallback;
import com.branelor.core_ui.customviews.WaitListProgress;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/** Binding of the classwork list: the class's name, the status tabs, the list, its empty and loading states. */
public class ClassworkListFragmentBindingImpl extends TabbedListBinding implements RefreshCallback.RefreshListener {
    /**
     * Views found by id, each with its slot in the 10-slot array that mapBindings fills; the other
     * slots come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.con_header, 5);
        sViewsWithIds.put(R.id.chip6, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.list_view, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10; it is
     * read and written only under this binding's lock.
     */
    public long mDirtyFlags = -1L;
    public final RefreshCallback refreshCallback;

    public ClassworkListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ClassworkListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Chip) bindings[6], null, (MaterialTextView) bindings[2],
                (ConstraintLayout) bindings[5], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[1],
                (TabLayout) bindings[7], (AppBarLayout) bindings[4], null, null, (MaterialTextView) bindings[3], null,
                null, null, (WaitListProgress) bindings[9]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.mtvEmpty.setTag(null);
        this.mtvHeader.setTag(null);
        this.loadingProgress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        refreshCallback = new RefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void _internalCallbackInvoke(int sourceId) {
        // A refresh before a view model is set does nothing, and the source id is not read.
        if (mViewModel != null) {
            mViewModel.getState().getRefresh().invoke();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) of one of the three LiveData slots sets its bit;
        // returning true makes the base class request a rebind.
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setViewModel(ClassworkListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (45 != variableId) {
            return false;
        }
        setViewModel((ClassworkListViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClassworkListViewModel viewModel = mViewModel;
        LiveData<Event<ClassModel>> classes = viewModel != null ? viewModel.getClasses() : null;
        LiveData<PagedList<AssignmentItem>> assignments = viewModel != null ? viewModel.getAssignments() : null;
        LiveData<Resource<Object>> loadState = viewModel != null ? viewModel.getInitialLoadState() : null;
        // Runs on every pass whatever the flags: the observers move to the current view model's
        // LiveData, or are dropped when it is null, at the local ids that onFieldChange receives.
        updateLiveDataRegistration(0, classes);
        updateLiveDataRegistration(1, assignments);
        updateLiveDataRegistration(2, loadState);
        // 0x9 covers the view model and classes bits, so flags of 0x8 after setViewModel refresh
        // the header, while 0x10 alone does not.
        if ((dirtyFlags & 0x9L) != 0L) {
            Event<ClassModel> event = classes != null ? classes.getValue() : null;
            TextViewBindingAdapter.setText(mtvHeader, event != null ? event.peekContent().getClassName() : null);
        }
        // For example, a state that is not loading together with an empty or null list shows the
        // empty text and hides the progress, and with no state yet both stay hidden. The swipe
        // spinner is turned off on every pass through here.
        if ((dirtyFlags & 0xeL) != 0L) {
            PagedList<AssignmentItem> list = assignments != null ? assignments.getValue() : null;
            Resource<Object> state = loadState != null ? loadState.getValue() : null;
            boolean loading = state instanceof Resource.ResourceLoading;
            ViewBindings.setVisibilityFromBoolean(loadingProgress, loading);
            ViewBindings.setVisibilityFromBoolean(mtvEmpty, !loading && state != null && (list == null || list.isEmpty()));
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only invalidateAll sets 0x10 in this class.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindings.setOnRefresh(swipeRefreshLayout, refreshCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 0x10 alone, which drops any other pending bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
