/*
 * Wires the toolbar's navigation button to the SubmissionHistoryViewModel: a press posts a
 * NavigateUp action, wrapped in an Event, to the model's navigationEvent. The listener is attached
 * on the full-refresh pass that the constructor's invalidateAll triggers. The view model is read
 * only when the press arrives, so replacing it needs no view update.
 */
package app.submit_assignment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.handlers.BaseViewModel;
import app.handlers.NavigationAction;
import app.di3.Event;
import app.submitassignment.SubmissionHistoryViewModel;

import callback.ClickListener;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding implements ClickListener.Callback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold views found by id; slot 0 is the tagged root and slot 1 is the tagged
        // toolbar.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.cl_assignment_details, 3);
        sViewsWithIds.put(R.id.rv_submission_history, 4);
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; the constructor replaces the initial
     * -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    // variables
    public final View.OnClickListener mCallback1;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (MaterialToolbar) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Placed after mCallback1 is created, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setViewModel(SubmissionHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((SubmissionHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the refresh bit matters here. A setViewModel call leaves 0x1 and leads to a pass
        // that changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.toolbar.setNavigationOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int flag, View boundView) {


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A null view model makes the press a no-op. The flag is ignored because this binding
        // creates a single callback.
        SubmissionHistoryViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Each press wraps the shared NavigateUp.INSTANCE in a new Event.
            viewModel.navigationEvent.setValue(new Event<>(NavigationAction.NavigateUp.INSTANCE));
        }
    }
}
