/*
 * Binds a layout that has no variables. The constructor finds the title and three buttons by id,
 * and later passes only clear the dirty bit. invalidateAll sets bit 1 and requests a rebind so
 * hasPendingBindings reports work until executeBindings resets it.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

public class TranslateBinding extends TranslateBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_translate_message, 2);
        sViewsWithIds.put(R.id.btn_translate_message_english, 3);
        sViewsWithIds.put(R.id.btn_report_message, 4);
    }

    public TranslateBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots: slot 0 is the root and slots 1 to 4 come from the ids mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TranslateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes reportButton, 2 becomes translateButton and 3 becomes
        // translateEnglishButton; slot 1 holds the title view.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables are bound, so a pass only marks the binding clean and leaves every view as
        // it is.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding accepts no variables, so any id returns false.
        return false;
    }
}
