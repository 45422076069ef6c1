/*
 * Binding for a subscribe menu layout with no variables or observed fields: it only locates the
 * title, element list and done button and hands them to ListBinding, so each rebind just clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class SubscribeMenuBinding extends ListBinding {
    /**
     * Maps view ids to slots in the bindings array: title 1, element list 2, done button 3; the
     * root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.subscribeTitle, 1);
        sparseIntArray.put(R.id.subscribeElements, 2);
        sparseIntArray.put(R.id.menuDoneButton, 3);
    }

    public SubscribeMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SubscribeMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields; slots 3, 2 and 1 supply ListBinding's button, list and text view.
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since nothing else can be dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flag is what makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id is reported as not handled.
        return false;
    }
}
