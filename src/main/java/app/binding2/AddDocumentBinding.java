/*
 * Binds a form layout with a title, an input container, two text inputs and two buttons to
 * InputFormBaseBinding. The constructor collects the views with mapBindings, casts them into the
 * superclass constructor, attaches the binding to its root view and marks it dirty. No expressions
 * are bound, so executeBindings only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class AddDocumentBinding extends InputFormBaseBinding  {

    /**
     * Maps each layout view id to its slot in the array mapBindings fills. Slot 0 holds the root
     * ConstraintLayout, so these ids start at 1 and the array size passed below is 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.tie_document_text, 3);
        sViewsWithIds.put(R.id.tie_name_text, 4);
        sViewsWithIds.put(R.id.btn_add_document, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it, so
     * hasPendingBindings is true only between those two calls.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AddDocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AddDocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: slot 5, the add button, comes first and slot 1, the
        // title, comes last.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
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
