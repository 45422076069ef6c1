/*
 * Binds the forms list screen to a FormsV2ListViewModel. It watches two LiveData slots: 0 is the
 * paged FormUI list and 1 is the organization. A change in either slot, a new view model or a full
 * invalidation sets a bit in dirtyFlags and requests a rebind. executeBindings then shows the
 * empty-state view, sets the toolbar subtitle to the organization name and attaches the swipe
 * refresh callback. A swipe calls back into _internalCallbackInvoke, which asks the view model's
 * pager to refresh.
 */
package app.forms;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import callback.RefreshCallback;
import app.forms.ui.FormsV2ListViewModel;
import app.models.SchoolsModel;
import androidx.paging.PagedList;
import app.ui.binding3.ViewBindings;
import form3.FormUI;

import java.util.AbstractList;

public class FormsFragmentBinding extends AbstractFormsBinding implements RefreshCallback.RefreshListener {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the paged items changed, bit 2 the organization changed, bit 4 the view model
     * was set, and bit 8 a full invalidation.
     */
    public long dirtyFlags;
    public final RefreshCallback refreshListener;


    public FormsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FormsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots registered in executeBindings;
        // their indices must match the cases in onFieldChange.
        super(bindingComponent, root, 2, (MaterialTextView) bindings[3],
                (Toolbar) bindings[1],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[2],
                (AppBarLayout) bindings[4]);
        this.dirtyFlags = -1L;

        this.titleView.setTag(null);

        this.toolbar.setTag(null);

        ((CoordinatorLayout) bindings[0]).setTag(null);

        this.refreshLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed to the callback, but _internalCallbackInvoke ignores it, because
        // this binding has only one refresh source.
        refreshListener = new RefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // A swipe before the view model is set does nothing.
        FormsV2ListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getPager().getRefresh().invoke();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (45 == variableId) {
            setViewModel((FormsV2ListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the paged list, registered in executeBindings under index 0.
                return onChangeViewModelPagedItems((LiveData<PagedList<FormUI>>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelOrganization((LiveData<SchoolsModel>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPagedItems(LiveData<PagedList<FormUI>> ViewModelPagedItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrganization(LiveData<SchoolsModel> ViewModelOrganization, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FormsV2ListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        LiveData<PagedList<FormUI>> viewModelPagedItems = null;
        long dirtyFlags = 0L;
        boolean viewEmpty = false;
        SchoolsModel viewModelOrganizationValue = null;
        LiveData<SchoolsModel> viewModelOrganization = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormsV2ListViewModel viewModel = this.viewModel;
        java.lang.String viewModelOrganizationName = null;
        AbstractList list = null;
        // Mask 13 is 8, 4 and 1, and mask 14 is 8, 4 and 2. For example, an organization change
        // sets flags to 2: 2 & 13 is zero, so the list is not touched, while 2 & 14 is nonzero, so
        // only the subtitle is refreshed.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                viewModelPagedItems = viewModel != null ? viewModel.getPagedItems() : null;
                this.updateLiveDataRegistration(0, viewModelPagedItems);
                if (viewModelPagedItems != null) {
                    list = viewModelPagedItems.getValue();
                }
                if (list != null) {
                    // viewEmpty stays false when there is no view model, no LiveData or no list
                    // yet, so only an empty loaded list yields true.
                    viewEmpty = list.isEmpty();
                }
            }
        }
        if ((dirtyFlags & 14L) != 0L) {
            viewModelOrganization = viewModel != null ? viewModel.getOrganization() : null;
            // Moves slot 1 to the current view model's organization LiveData, or to null when
            // there is no view model.
            this.updateLiveDataRegistration(1, viewModelOrganization);
            if (viewModelOrganization != null) {
                viewModelOrganizationValue = viewModelOrganization.getValue();
            }
            if (viewModelOrganizationValue != null) {
                viewModelOrganizationName = viewModelOrganizationValue.getName();
            }
        }
        if ((dirtyFlags & 13L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.titleView, viewEmpty);
        }
        if ((dirtyFlags & 14L) != 0L) {

            this.toolbar.setSubtitle(viewModelOrganizationName);
        }
        if ((dirtyFlags & 8L) != 0L) {

            // Only bit 8 triggers this, so the refresh callback is attached on the first pass and
            // after each full invalidation.
            ViewBindings.setOnRefresh(this.refreshLayout, refreshListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which lies inside masks 13 and 14, so a full invalidation also re-reads
            // both LiveData values.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rv_forms_list, 5);
    }



}
