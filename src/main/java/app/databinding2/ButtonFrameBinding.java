/*
 * Binds a FrameLayout-rooted layout holding one MaterialButton to a FilterViewModel, so that a
 * click copies the model's selected id into its filter id. State lives in dirtyFlags: setViewModel
 * sets bit 0x1 and invalidateAll resets the flags to 0x2. executeBindings reads and clears them
 * under the lock, and attaches the click listener only when bit 0x2 was set. The constructor ends
 * with invalidateAll so that the first rebind attaches the listener.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ClickForwarder;
import app.filters.dialog.FilterViewModel;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class
ButtonFrameBinding extends ButtonBaseBinding implements
        ClickForwarder.ClickCallback {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Receives clicks from the listener built in the constructor. Does nothing when no view model
     * is set or its selectedId is null, and writes null when selectedId holds no value.
     */
    @Override
    public final void onViewAction(final int n, final View view) {
        final FilterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final LiveData<Long> selectedId = viewModel.selectedId;
            if (selectedId != null) {
                viewModel.getFilterId().setValue(selectedId.getValue());
            }
        }
    }

    @Override
    public void setViewModel(final FilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Same id that setVariable maps to the view model.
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
        // Only bit 0x2 matters here, so a later setViewModel alone (bit 0x1) does not reattach the
        // listener.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.button.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public ButtonFrameBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two views are mapped: the FrameLayout root at index 0 and the button at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ButtonFrameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (MaterialButton) array[1]);
        this.button.setTag((Object) null);
        ((FrameLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.clickListener = (View.OnClickListener) new ClickForwarder((ClickForwarder.ClickCallback) this, 1);
        this.invalidateAll();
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
