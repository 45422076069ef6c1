/*
 * Concrete binding for a toolbar-and-list screen that only locates its views; with no variables, a
 * rebind just clears the dirty flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        SPARSE_IDS.put(R.id.appBarLayout,1);
        SPARSE_IDS.put(R.id.toolbar,2);
        SPARSE_IDS.put(R.id.rv_members,3);
    }
    public long dirtyFlags = -1L;
    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root plus the app bar, toolbar and member list ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, SPARSE_IDS));
    }
    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 are reordered to match the base constructor: app bar, recycler,
        // toolbar.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[3], (MaterialToolbar) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings report true until executeBindings resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every id is refused.
        return false;
    }
}
