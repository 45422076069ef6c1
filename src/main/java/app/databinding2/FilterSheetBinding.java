/*
 * Binds the filter sheet layout to a FilterViewModel: it observes the model's selectedId LiveData,
 * shows the button only while that LiveData holds a non-null value, and on a button click posts a
 * fresh event object to the model's mutableEvents. Dirty bits are 0x1 when the observed LiveData
 * changes (from onFieldChange), 0x2 when setViewModel runs and 0x4 from invalidateAll.
 * executeBindings takes and clears them under the lock. It re-registers the observer and
 * recomputes visibility for any of these bits, but sets the click listener only for 0x4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ClickForwarder;
import app.filters.dialog.FilterViewModel;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public class
FilterSheetBinding extends FilterChipGroupBinding implements
ClickForwarder.ClickCallback
{
    public final View.OnClickListener clickListener;
    public final MaterialButton button;
    public long dirtyFlags = -1L;
    /**
     * Maps ids of views without binding tags to slots of the mapBindings array: textView3 to 2 and
     * cg_filters to 3, beside the root at 0 and the button at 1.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the selectedId LiveData registered in executeBindings; a change there
        // marks bit 0x1 so the next rebind rereads its value.
        if (n == 0) {
            final LiveData liveData = (LiveData)o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onViewAction(final int n, final View view) {
        final FilterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // A new Object per click gives each event a distinct value.
            viewModel.mutableEvents.setValue(new Object());
        }
    }

    @Override
    public void setViewModel(
            final FilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FilterViewModel viewModel = this.viewModel;
        final long changedFlags = dirtyFlags & 0x7L;
        int visibility = 0;
        if (changedFlags != 0x0L) {
            LiveData<Long> selectedId;
            if (viewModel != null) {
                selectedId = viewModel.selectedId;
            }
            else {
                selectedId = null;
            }
            // Moves the observer to the current model's selectedId, or drops it when there is
            // none, so swapping view models stops tracking the old LiveData.
            this.updateLiveDataRegistration(0, selectedId);
            Long selectedValue;
            if (selectedId != null) {
                selectedValue = selectedId.getValue();
            }
            else {
                selectedValue = null;
            }
            // Example: a value of 7 gives hasSelection true and visibility 0 (View.VISIBLE); a
            // null value, a null LiveData or no view model gives 8 (View.GONE).
            final boolean hasSelection = selectedValue != null;
            if (changedFlags != 0x0L) {
                dirtyFlags |= hasSelection ? 16L : 8L;
            }
            // The button is only shown while a value is selected
            if (!hasSelection) {
                visibility = 8;
            }
        }
        if ((0x4L & dirtyFlags) != 0x0L) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.button.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public FilterSheetBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, FilterSheetBinding.VIEW_ID_TO_INDEX));
    }

    private FilterSheetBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Local field count 1 reserves the single LiveData slot used for selectedId; the TextView
        // at slot 2 is passed to the base constructor.
        super(bindingComponent, view, 1, (ChipGroup)array[3], (TextView)array[2]);
        ((NestedScrollView)array[0]).setTag((Object)null);
        (this.button = (MaterialButton)array[1]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.clickListener = (View.OnClickListener)new ClickForwarder((ClickForwarder.ClickCallback)this, 1);
        this.invalidateAll();
    }

    static {
        FilterSheetBinding.VIEW_ID_TO_INDEX.put(R.id.textView3, 2);
        FilterSheetBinding.VIEW_ID_TO_INDEX.put(R.id.cg_filters, 3);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (variableId == 45) {
            this.setViewModel((FilterViewModel) variable);
            return true;
        }
        return false;
    }

}
