/*
 * Binds a layout with a title, a message and a button inside a BlurLayout root to
 * GotItBaseBinding. mapBindings fills four slots, and the root itself is passed as blurLayout. No
 * expressions are bound, so executeBindings only clears the dirty bit that invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import io.alterac.blurkit.BlurLayout;

public class GotItBinding extends GotItBaseBinding  {

    /**
     * Three ids take slots 1 to 3; slot 0 is the BlurLayout root, so the array size below is 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 1);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_message, 2);
        sViewsWithIds.put(com.branelor.southeastky.R.id.b_got_it, 3);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public GotItBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GotItBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (BlurLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is reached through the blurLayout field because the superclass received it as
        // slot 0.
        this.blurLayout.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind; that bit is the only state hasPendingBindings
        // checks.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
}
