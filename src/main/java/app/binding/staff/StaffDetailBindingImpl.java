/*
 * Shows one staff member's details from the view model's staffMember LiveData. setViewModel, or a
 * change of the observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads the member and re-registers
 * the observer on slot 0. It then derives a formatted avatar description, a capitalised link
 * string and empty-checks for phone, department and title. Those values drive text, visibility and
 * avatar loading in one block, so every pass rewrites every bound view.
 */
package app.binding.staff;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.branelor.media.staff.ui.model.StaffMemberUI;
import com.branelor.southeastky.R;

import imageadapters.ImageBindingAdapter;

import staff.StaffDetailViewModel;

import textadapters.TextBindingAdapter;

import utils.StringUtils;

public class StaffDetailBindingImpl extends StaffDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the button list is found by view id, landing in slot 8. Slots 0 to 7 hold the root
        // and the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.rv_staff_buttons, 8);
    }

    public StaffDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, cover the root layout, the avatar, six text views and the
        // button list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private StaffDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the staffMember LiveData at slot 0. Each slot index must line up
        // with the parent constructor's parameter order; for instance, slot 2 is the first name
        // and slot 3 the last name.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.avatar.setTag(null);
        this.department.setTag(null);
        this.lastName.setTag(null);
        this.firstName.setTag(null);
        this.phone.setTag(null);
        this.title.setTag(null);
        this.link.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to the initial-bind bit 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 45 is the only id handled and routes to setViewModel; any other id returns false.
        if (45 == variableId) {
            setViewModel((StaffDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StaffDetailViewModel ViewModel) {
        // Bit 0x2 marks the view model as replaced, so the next pass fetches its staffMember
        // LiveData and moves the observer there.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the staffMember LiveData registered in executeBindings; no other slot
                // is handled.
                return onChangeViewModelStaffMember((MutableLiveData<StaffMemberUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStaffMember(MutableLiveData<StaffMemberUI> ViewModelStaffMember, int fieldId) {
        // A LiveData change arrives with field id 0. Setting 0x1 and returning true lets the base
        // class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStaffMemberFullName = null;
        java.lang.String avatarDescription = null;
        boolean viewModelStaffMemberPhoneNumberIsEmpty = false;
        java.lang.String viewModelStaffMemberPhoneNumber = null;
        java.lang.String viewModelStaffMemberFirst = null;
        java.lang.String viewModelStaffMemberDepartment = null;
        java.lang.String stringUtilscapitalizeWordsLinkViewModelStaffMemberLink = null;
        boolean viewModelStaffMemberDepartmentIsEmpty = false;
        StaffDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelStaffMemberAvatar = null;
        java.lang.String viewModelStaffMemberLast = null;
        LiveData<StaffMemberUI> viewModelStaffMember = null;
        java.lang.String viewModelStaffMemberLink = null;
        boolean viewModelStaffMemberTitleIsEmpty = false;
        java.lang.String viewModelStaffMemberTitle = null;
        StaffMemberUI viewModelStaffMemberGetValue = null;

        // 0x7 spans every bit, so any change recomputes all values. With no view model or a null
        // member, every string stays null and each isEmpty flag stays false.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null ? viewModel.staffMember : null
                    viewModelStaffMember = (viewModel) != null ? viewModel.getStaffMember() : null;

                    // Moves the observer to the current staffMember LiveData, or drops it when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelStaffMember);

                    // read viewModel.staffMember.getValue()
                    viewModelStaffMemberGetValue = (viewModelStaffMember) != null ? viewModelStaffMember.getValue() : null;

                        if (viewModelStaffMemberGetValue != null) {
                            // read viewModel.staffMember.getValue().fullName
                            viewModelStaffMemberFullName = viewModelStaffMemberGetValue.getFullName();
                            // read viewModel.staffMember.getValue().phoneNumber
                            viewModelStaffMemberPhoneNumber = viewModelStaffMemberGetValue.getPhoneNumber();
                            // read viewModel.staffMember.getValue().first
                            viewModelStaffMemberFirst = viewModelStaffMemberGetValue.getFirst();
                            // read viewModel.staffMember.getValue().department
                            viewModelStaffMemberDepartment = viewModelStaffMemberGetValue.getDepartment();
                            // read viewModel.staffMember.getValue().link
                            viewModelStaffMemberLink = viewModelStaffMemberGetValue.getLink();
                            // read viewModel.staffMember.getValue().last
                            viewModelStaffMemberLast = viewModelStaffMemberGetValue.getLast();
                            // read viewModel.staffMember.getValue().avatar
                            viewModelStaffMemberAvatar = viewModelStaffMemberGetValue.getAvatar();
                            // read viewModel.staffMember.getValue().title
                            viewModelStaffMemberTitle = viewModelStaffMemberGetValue.getTitle();
                        }

                    // read @string/avatar_description formatted with viewModel.staffMember.getValue().fullName
                    avatarDescription = this.avatar.getResources().getString(R.string.avatar_description, viewModelStaffMemberFullName);

                    // read StringUtils.capitalizeWordsLink(viewModel.staffMember.getValue().link)
                    stringUtilscapitalizeWordsLinkViewModelStaffMemberLink = StringUtils.capitalizeWordsLink(viewModelStaffMemberLink);

                    // Null and empty differ here. A null phone number keeps the flag false, so the
                    // phone view stays VISIBLE and its text is set from null, while "" sets the
                    // flag true and the view becomes GONE.
                    if (viewModelStaffMemberPhoneNumber != null) {
                        // read viewModel.staffMember.getValue().phoneNumber.isEmpty()
                        viewModelStaffMemberPhoneNumberIsEmpty = viewModelStaffMemberPhoneNumber.isEmpty();
                    }
                    if (viewModelStaffMemberDepartment != null) {
                        // read viewModel.staffMember.getValue().department.isEmpty()
                        viewModelStaffMemberDepartmentIsEmpty = viewModelStaffMemberDepartment.isEmpty();
                    }
                    if (viewModelStaffMemberTitle != null) {
                        // read viewModel.staffMember.getValue().title.isEmpty()
                        viewModelStaffMemberTitleIsEmpty = viewModelStaffMemberTitle.isEmpty();
                    }
        }
        // Same 0x7 mask as the block above, so the values computed there are applied together in
        // one pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 4
            if (Build.VERSION.SDK_INT >= 4) {
                // The description is the avatar_description string formatted with the full name;
                // with no member loaded, the format argument is null.
                this.avatar.setContentDescription(avatarDescription);
            }
            // Passes the avatar value together with the first and last names; all three are null
            // when no member is loaded.
            ImageBindingAdapter.loadAvatar(this.avatar, viewModelStaffMemberAvatar, viewModelStaffMemberFirst, viewModelStaffMemberLast);
            // Visibility follows the isEmpty flag: a department of "" gives GONE, and any other
            // value, null included, gives VISIBLE.
            this.department.setVisibility(!viewModelStaffMemberDepartmentIsEmpty ? View.VISIBLE : View.GONE);
            TextBindingAdapter.setText(this.department, viewModelStaffMemberDepartment);
            TextBindingAdapter.setText(this.lastName, viewModelStaffMemberLast);
            TextBindingAdapter.setText(this.firstName, viewModelStaffMemberFirst);
            this.phone.setVisibility(!viewModelStaffMemberPhoneNumberIsEmpty ? View.VISIBLE : View.GONE);
            TextBindingAdapter.setText(this.phone, viewModelStaffMemberPhoneNumber);
            this.title.setVisibility(!viewModelStaffMemberTitleIsEmpty ? View.VISIBLE : View.GONE);
            TextBindingAdapter.setText(this.title, viewModelStaffMemberTitle);
            // buttons keep their own label; the link view is hidden when there is no link text
            if (!(this.link instanceof Button)) {
                this.link.setText(stringUtilscapitalizeWordsLinkViewModelStaffMemberLink);
            }
            // Visibility depends on the capitalised link string rather than the raw link, and it
            // is applied whether or not the view is a Button.
            this.link.setVisibility(stringUtilscapitalizeWordsLinkViewModelStaffMemberLink.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.staffMember
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
