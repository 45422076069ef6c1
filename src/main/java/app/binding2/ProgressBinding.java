/*
 * Binds a layout whose single child is a WaitProgress container to BaseLayoutBinding. mapBindings
 * fills two slots and slot 1 goes to the superclass. The binding is then attached to its root view
 * and marked dirty. No expressions are bound, so executeBindings only clears the single dirty bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BaseLayoutBinding;

import com.branelor.core_ui.customviews.WaitProgress;
import com.branelor.southeastky.R;

public class ProgressBinding extends BaseLayoutBinding  {

    /**
     * The one id takes slot 1; slot 0 is the root ConstraintLayout, so the array size below is 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_indicator_container, 1);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WaitProgress) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind; executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports every variable id as set but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
