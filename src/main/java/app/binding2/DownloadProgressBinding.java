/*
 * Binds a layout with a download button and a progress bar to BaseLayoutBinding. The constructor
 * fills three slots with mapBindings, passes slots 1 and 2 to the superclass, attaches the binding
 * to its root view and marks it dirty. No expressions are bound, so executeBindings only clears
 * the single dirty bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BaseLayoutBinding;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class DownloadProgressBinding extends BaseLayoutBinding  {

    /**
     * Slot 0 is the root ConstraintLayout, so the two ids take slots 1 and 2 and the array size
     * below is 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_button, 1);
        sViewsWithIds.put(R.id.progress_loading, 2);
    }

    /**
     * Only bit 0x1 is used, set by invalidateAll and cleared by executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DownloadProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DownloadProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ProgressBar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
