/*
 * Fills the forms screen views from the view model's status LiveData and keeps them in step with
 * it. Setting the view model, or a change in the observed status, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * status through the view model and re-registers the observer on slot 0. It writes description,
 * title, colour and name into the three text views. mDirtyFlags starts with every bit set, and the
 * constructor narrows it to the initial-bind bit, so the first pass runs before any view model is
 * set.
 */
package app.binding.forms;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.branelor.southeastky.R;

import form.Form;

import app.media.forms.FormsViewModel;

import textadapters.TextBindingAdapter;

import app.ui.binding3.ViewBindings;

public class FormsFragmentBindingImpl extends FormsFragmentBinding {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 4 to 11 come from
     * these ids, while slots 0 to 3 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv_forms_fragment, 4);
        sViewsWithIds.put(R.id.cl_forms_fragment_container, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 7);
        sViewsWithIds.put(R.id.cl_forms_status_message_fragment, 8);
        sViewsWithIds.put(R.id.b_forms_status_message, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title_text, 11);
    }

    public FormsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the bindings array, one slot per referenced view, covering indices
        // 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FormsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields and matches the single LiveData slot 0 registered
        // in executeBindings. Each cast must match the view type sitting at that slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to place these four views in slots 0 to 3.
        this.coordinatorLayout.setTag(null);
        this.summaryText.setTag(null);
        this.statusText.setTag(null);
        this.linkText.setTag(null);
        // Ties this binding to its root view so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-bind bit 0x4
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for a full refresh with no particular source. It falls inside the
                // 0x7 mask in executeBindings, so every bound view is written on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the variable id this class handles, the same id setViewModel passes to
        // notifyPropertyChanged. Other ids return false so the caller knows the variable does not
        // belong here, and an object that is not a FormsViewModel throws ClassCastException on the
        // cast.
        if (45 == variableId) {
            setViewModel((FormsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FormsViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // view model. Bit 0x2 marks the view model itself as replaced.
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
                // Slot 0 is the status LiveData registered in executeBindings; no other slot is
                // handled.
                return onChangeViewModelStatus((LiveData<Form>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData<Form> ViewModelStatus, int fieldId) {
        // A LiveData change arrives with field id 0. Setting 0x1 and returning true lets the base
        // class schedule a rebind, while other field ids return false and change nothing.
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
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStatusIntroTitle = null;
        java.lang.String viewModelStatusIntroDescription = null;
        boolean viewModelStatusIntroTitleIsEmpty = false;
        boolean viewModelStatusIntroDescriptionIsEmpty = false;
        LiveData<Form> viewModelStatus = null;
        FormsViewModel viewModel = this.viewModel;
        java.lang.String viewModelStatusFontColor = null;
        java.lang.String viewModelStatusName = null;
        Form viewModelStatusGetValue = null;

        // 0x7 covers the status, view model and initial-bind bits, so any change recomputes
        // everything. A null view model or null status value leaves all strings null and both
        // isEmpty flags false.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null ? viewModel.status : null
                    viewModelStatus = (viewModel) != null ? viewModel.getStatus() : null;

                    // Re-registering on each pass moves the observer to whatever status LiveData
                    // the current view model returns, or removes it when that is null.
                    updateLiveDataRegistration(0, viewModelStatus);

                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = (viewModelStatus) != null ? viewModelStatus.getValue() : null;

                        if (viewModelStatusGetValue != null) {
                            // read viewModel.status.getValue().introTitle
                            viewModelStatusIntroTitle = viewModelStatusGetValue.introTitle;
                            // read viewModel.status.getValue().fontColor
                            viewModelStatusFontColor = viewModelStatusGetValue.fontColor;
                            // read viewModel.status.getValue().name
                            viewModelStatusName = viewModelStatusGetValue.name;
                            // read viewModel.status.getValue().introDescription
                            viewModelStatusIntroDescription = viewModelStatusGetValue.introDescription;
                        }

                    // Only a non-null title can report empty. For example, introTitle "" gives
                    // true and hides statusText, while a null introTitle keeps false, so the view
                    // is not hidden by this flag and setText receives null.
                    if(viewModelStatusIntroTitle != null) {
                        // read viewModel.status.getValue().introTitle.isEmpty()
                        viewModelStatusIntroTitleIsEmpty = viewModelStatusIntroTitle.isEmpty();
                    }
                    if(viewModelStatusIntroDescription != null) {
                        // read viewModel.status.getValue().introDescription.isEmpty()
                        viewModelStatusIntroDescriptionIsEmpty = viewModelStatusIntroDescription.isEmpty();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.setHiddenWhenTrue(this.summaryText, viewModelStatusIntroDescriptionIsEmpty);
            TextBindingAdapter.setText(this.summaryText, viewModelStatusIntroDescription);
            ViewBindings.setHiddenWhenTrue(this.statusText, viewModelStatusIntroTitleIsEmpty);
            TextBindingAdapter.setText(this.statusText, viewModelStatusIntroTitle);
            // the font color is only applied when one is given
            if (viewModelStatusFontColor != null && viewModelStatusFontColor.length() != 0) {
                // Color.parseColor throws IllegalArgumentException for a non-empty string it
                // cannot parse. When fontColor is null or empty, the text colour from an earlier
                // pass stays in place.
                this.statusText.setTextColor(Color.parseColor(viewModelStatusFontColor));
            }
            // linkText shows the status name and has no visibility rule here, so it stays visible
            // even when the name is null.
            TextBindingAdapter.setText(this.linkText, viewModelStatusName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
