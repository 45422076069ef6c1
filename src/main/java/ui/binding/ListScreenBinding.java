/*
 * Concrete binding for the list layout, with no variables. It locates the header, title and list
 * views through sViewsWithIds and registers itself as the root's binding tag. After that it has
 * nothing to bind: invalidateAll sets the dirty flag and requests a rebind, and executeBindings
 * only clears it again.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ListScreenBinding extends ListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts non-zero, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root NestedScrollView,
        // which is why 4 slots are requested below.
        sViewsWithIds.put(com.branelor.southeastky.R.id.header_layout, 1);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 2);
        sViewsWithIds.put(com.branelor.southeastky.R.id.rv_list, 3);
    }

    public ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 are passed in the base constructor's order: section layout,
        // RecyclerView, title.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[1],
            (RecyclerView) bindings[3],
            (TextView) bindings[2]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the framework that no variable of any id is handled here.
        return false;
    }
}
