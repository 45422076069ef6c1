/*
 * Binds a link input layout with a title, an input container, a required-field URL input and an
 * insert button. It uses the four-view constructor of LinkBaseBinding, which fills primary,
 * container, input and label. mapBindings collects the views, the binding is attached to its root
 * and marked dirty. No expressions are bound, so executeBindings only clears the dirty bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

public class LinkInputBinding extends LinkBaseBinding  {

    /**
     * Four ids take slots 1 to 4; slot 0 is the root ConstraintLayout, so the array size below is
     * 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 1);
        sViewsWithIds.put(com.branelor.southeastky.R.id.ll_input, 2);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tie_url_text, 3);
        sViewsWithIds.put(com.branelor.southeastky.R.id.btn_insert_link, 4);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public LinkInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LinkInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the button, becomes primary; slot 2 becomes container, slot 3 becomes input and
        // slot 1, the title, becomes label.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (LinearLayout) bindings[2]
            , (RequiredFieldTextInputEditText) bindings[3]
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind; hasPendingBindings stays true until executeBindings
        // clears it.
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
