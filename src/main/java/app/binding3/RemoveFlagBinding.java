/*
 * Binding for the remove-flag layout with no variables or observed fields. invalidateAll sets bit
 * 1 and requests a rebind, and executeBindings only clears the flags, so no view is ever updated
 * from data.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class RemoveFlagBinding extends RemoveFlagBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered and no change arrives here.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put((int)R.id.tv_title, 1);
        sViewsWithIds.put((int)R.id.tv_remove_msg_body, 2);
        // Three views are found by id; the constructor passes slot 3 as the remove button and
        // slots 2 and 1 as the two text views.
        sViewsWithIds.put((int)R.id.btn_remove_flag, 3);
    }

    public RemoveFlagBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private RemoveFlagBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This call makes hasPendingBindings report true until the first pass runs, even though
        // that pass changes nothing.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
