/*
 * Fills one staff list row from a StaffMemberUI and turns a tap on the row into a navigation
 * request on the view model. Setting staffMember rewrites the avatar and texts on the next pass.
 * Position and viewModel only set dirty bits that no view-writing mask reads, because the click
 * handler fetches them when the tap happens. The click listener is attached on the initial pass,
 * and no LiveData is observed.
 */
package app.binding.staff;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.branelor.media.staff.ui.model.StaffMemberUI;

import callback.ClickListener;
import app.factories2.ActionStaffToStaffDetail;

import imageadapters.ImageBindingAdapter;

import app.factories2.StaffViewModel;

import textadapters.TextBindingAdapter;

public class StaffMemberBindingImpl extends StaffMemberBinding implements ClickListener.Callback {

    public final android.view.View.OnClickListener mCallback1;

    public StaffMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the row container at 0 and the avatar and three text views at 1 to 4, with
        // no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private StaffMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Listener with this binding as callback and source id 1, set on the container during the
        // initial pass.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        StaffViewModel viewModel = this.viewModel;
        StaffMemberUI staffMember = this.staffMember;
        if (viewModel != null && staffMember != null) {
            // Both viewModel and staffMember must be set or the tap is ignored. Position is passed
            // as it stands, which is 0 if setPosition was never called.
            viewModel.navigate(new ActionStaffToStaffDetail(staffMember, this.position));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-bind bit. It alone attaches the click listener, and it is
                // part of the 0xa mask, so the first pass also writes the row's texts.
                mDirtyFlags = 0x8L;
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
        if (26 == variableId) {
            // Unboxes the value, so a null variable throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setPosition((int) variable);
        }
        else if (34 == variableId) {
            setStaffMember((StaffMemberUI) variable);
        }
        else if (45 == variableId) {
            setViewModel((StaffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int position) {
        // Bit 0x1 is in no mask in executeBindings, so a new position causes a pass that changes
        // no view; the value is picked up on the next click.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setStaffMember(@Nullable StaffMemberUI StaffMember) {
        this.staffMember = StaffMember;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable StaffViewModel ViewModel) {
        // Bit 0x4 is likewise in no view mask, so the view model matters only when the row is
        // tapped.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staffMemberAvatar = null;
        java.lang.String staffMemberLast = null;
        java.lang.String staffMemberTitle = null;
        java.lang.String staffMemberFirst = null;
        StaffMemberUI staffMember = this.staffMember;

        // 0xa means the staffMember or initial bit. A null staffMember leaves all four strings
        // null, and null is then passed to setText and loadAvatar.
        if ((dirtyFlags & 0xaL) != 0) {

                if (staffMember != null) {
                    // read staffMember.avatar
                    staffMemberAvatar = staffMember.getAvatar();
                    // read staffMember.last
                    staffMemberLast = staffMember.getLast();
                    // read staffMember.title
                    staffMemberTitle = staffMember.getTitle();
                    // read staffMember.first
                    staffMemberFirst = staffMember.getFirst();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ImageBindingAdapter.loadAvatar(this.avatar, staffMemberAvatar, staffMemberFirst, staffMemberLast);
            TextBindingAdapter.setText(this.firstName, staffMemberFirst);
            TextBindingAdapter.setText(this.lastName, staffMemberLast);
            TextBindingAdapter.setText(this.title, staffMemberTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set, so later member or position changes do not reattach the
            // listener.
            this.container.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): staffMember
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
