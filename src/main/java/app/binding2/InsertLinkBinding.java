/*
 * Binds a link form layout with a title, an input container, a link label, two required-field
 * inputs and an insert button. It does this through the required-field constructor of
 * InputFormBaseBinding. The constructor collects the views with mapBindings, attaches the binding
 * to its root and marks it dirty. No expressions are bound, so executeBindings only clears the
 * single dirty bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

public class InsertLinkBinding extends InputFormBaseBinding  {

    /**
     * Six ids take slots 1 to 6; slot 0 is the root ConstraintLayout, so the array size below is
     * 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.tv_link_title, 3);
        sViewsWithIds.put(R.id.tie_link_text, 4);
        sViewsWithIds.put(R.id.tie_url_text, 5);
        sViewsWithIds.put(R.id.btn_insert_link, 6);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public InsertLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private InsertLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RequiredFieldTextInputEditText casts select the required-field constructor. Slot 6,
        // the insert button, goes first and slot 1, the title, goes last.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (LinearLayout) bindings[2]
            , (RequiredFieldTextInputEditText) bindings[4]
            , (RequiredFieldTextInputEditText) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind; executeBindings clears the bit.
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
