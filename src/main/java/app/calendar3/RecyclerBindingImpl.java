/*
 * Implements RecyclerBindingBase for a layout with no variables or observed fields: the dirty
 * flags only record that a rebind was requested, and executeBindings just clears them.
 */
package app.calendar3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;

public class RecyclerBindingImpl extends RecyclerBindingBase {
    public long dirtyFlags;

    public RecyclerBindingImpl(DataBindingComponent dB, View view) {
        // 0 observed fields; mapBindings returns the single bound view, the root RecyclerView.
        super(dB, view, 0, (RecyclerView) ViewDataBinding.mapBindings(dB, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable belongs to this layout, so every id is rejected.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to apply; clearing the flags makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observableInput, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
