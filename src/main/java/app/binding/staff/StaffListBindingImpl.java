/*
 * Binds the staff list screen to three LiveData values of the view model (organization, staffList
 * and organizationStatus) and wires pull-to-refresh to the view model's paging refresh. Each
 * LiveData has its own observer slot and dirty bit, and executeBindings masks the bits so a change
 * re-reads only the affected source. Organization sets the toolbar subtitle, organizationStatus
 * the title, and staffList the empty-state visibility. Replacing the view model, or the initial
 * pass, sets bits included in all three masks. The refresh listener is attached on the initial
 * pass and looks up the current view model only when a refresh happens.
 */
package app.binding.staff;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.branelor.southeastky.R;

import callback.RefreshCallback;

import kotlin.jvm.functions.Function0;

import androidx.paging.PagedList;

import app.models.SchoolsModel;
import app.models.SectionModel;

import app.factories2.StaffViewModel;

import app.ui.binding3.ViewBindings;

public class StaffListBindingImpl extends StaffListBinding implements RefreshCallback.RefreshListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 6 are found by id; slots 0 to 3 are the root and the tagged refresh layout,
        // toolbar and empty-state view.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.cl_staff_container, 5);
        sViewsWithIds.put(R.id.rv_staff_list, 6);
    }
    /**
     * Created with this binding as its listener and source id 1, and handed to the refresh layout
     * on the initial pass.
     */
    public final Function0 mboundView1OnRefreshAnd2La;

    public StaffListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private StaffListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching the LiveData slots 0, 1 and 2 used in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        this.emptyStateView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which is the pass that attaches
        // it to the refresh layout.
        mboundView1OnRefreshAnd2La = new RefreshCallback(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // The view model is read when the refresh fires, not when the listener was attached, so a
        // later setViewModel takes effect; with no view model the refresh does nothing.
        StaffViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getStaffPagingData().getRefresh().invoke();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-bind bit. It is part of every mask below and is the only bit
                // that re-attaches the refresh listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 routes to setViewModel; other ids return false.
        if (45 == variableId) {
            setViewModel((StaffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StaffViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model refreshes the
            // subtitle, title and empty state but does not re-attach the refresh listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls: 0 is organization, 1 is
        // staffList, 2 is organizationStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrganization((LiveData<SchoolsModel>) object, fieldId);
            case 1 :
                return onChangeViewModelStaffList((LiveData<PagedList<StaffMemberUI>>) object, fieldId);
            case 2 :
                return onChangeViewModelOrganizationStatus((LiveData<SectionModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrganization(LiveData<SchoolsModel> ViewModelOrganization, int fieldId) {
        // A LiveData change reports field id 0. Each handler sets its own bit and returns true so
        // a rebind is scheduled, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffList(LiveData<PagedList<StaffMemberUI>> ViewModelStaffList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrganizationStatus(LiveData<SectionModel> ViewModelOrganizationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set during this pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<SchoolsModel> viewModelOrganization = null;
        java.lang.String viewModelOrganizationStatusName = null;
        LiveData<PagedList<StaffMemberUI>> viewModelStaffList = null;
        java.lang.String viewModelOrganizationName = null;
        StaffViewModel viewModel = this.viewModel;
        SectionModel viewModelOrganizationStatusGetValue = null;
        boolean hasStaffMembers = false;
        PagedList<StaffMemberUI> viewModelStaffListGetValue = null;
        LiveData<SectionModel> viewModelOrganizationStatus = null;
        SchoolsModel viewModelOrganizationGetValue = null;

        // The outer 0x1f covers all five bits, and the inner masks narrow which sources are
        // re-read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 means the organization, view model or initial bit. For example, a staffList
                // change gives dirty 0x2, and 0x2 & 0x19 is 0, so organization is neither re-read
                // nor re-registered.
                if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.organization : null
                    viewModelOrganization = (viewModel) != null ? viewModel.getOrganization() : null;

                    updateLiveDataRegistration(0, viewModelOrganization);

                    // read viewModel.organization.getValue()
                    viewModelOrganizationGetValue = (viewModelOrganization) != null ? viewModelOrganization.getValue() : null;

                    if (viewModelOrganizationGetValue != null) {
                        // read viewModel.organization.getValue().name
                        viewModelOrganizationName = viewModelOrganizationGetValue.getName();
                    }
                }
                // 0x1a means the staffList, view model or initial bit. A null list counts as size
                // 0, so hasStaffMembers is false and the empty state shows.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.staffList : null
                    viewModelStaffList = (viewModel) != null ? viewModel.getStaffList() : null;

                    updateLiveDataRegistration(1, viewModelStaffList);

                    // read viewModel.staffList.getValue()
                    viewModelStaffListGetValue = (viewModelStaffList) != null ? viewModelStaffList.getValue() : null;

                    // read staffList.size > 0
                    hasStaffMembers = (viewModelStaffListGetValue != null ? viewModelStaffListGetValue.size() : 0) > 0;
                }
                // 0x1c means the organizationStatus, view model or initial bit; the status name
                // becomes the toolbar title.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.organizationStatus : null
                    viewModelOrganizationStatus = (viewModel) != null ? viewModel.getOrganizationStatus() : null;

                    updateLiveDataRegistration(2, viewModelOrganizationStatus);

                    // read viewModel.organizationStatus.getValue()
                    viewModelOrganizationStatusGetValue = (viewModelOrganizationStatus) != null ? viewModelOrganizationStatus.getValue() : null;

                    if (viewModelOrganizationStatusGetValue != null) {
                        // read viewModel.organizationStatus.getValue().name
                        viewModelOrganizationStatusName = viewModelOrganizationStatusGetValue.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only when 0x10 is set, which happens on the first pass and after any later
            // invalidateAll.
            ViewBindings.setOnRefresh(this.refreshLayout, mboundView1OnRefreshAnd2La);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no organization value, the subtitle is set to null.
            this.toolbar.setSubtitle(viewModelOrganizationName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no status value, the title is set to null in the same way.
            this.toolbar.setTitle(viewModelOrganizationStatusName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // the empty state shows only while there are no staff members
            this.emptyStateView.setVisibility(!hasStaffMembers ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.organization
        flag 1 (0x2L): viewModel.staffList
        flag 2 (0x4L): viewModel.organizationStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
