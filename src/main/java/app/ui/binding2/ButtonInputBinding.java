/*
 * Binds a layout of a title, a subtitle, a text input layout, a required-field edit text and an
 * add button, with no binding variables. The static id table tells the view mapper which of six
 * slots each view fills. The constructor passes those views to the base class. The dirty flag only
 * records whether a rebind is pending, because executeBindings writes nothing to the views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class ButtonInputBinding extends ButtonInputBindingBase {
    /**
     * Maps layout view ids to slots 1 to 5. Slot 0 is the root ConstraintLayout, which is why six
     * slots are requested below.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.google_drive_link_subtitle, 2);
        sparseIntArray.put(R.id.til_google_drive_link_text, 3);
        sparseIntArray.put(R.id.tie_google_drive_link, 4);
        sparseIntArray.put(R.id.b_add_link, 5);
    }

    public ButtonInputBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private ButtonInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on the table above: slot 5 must be the button, 4 the edit text, 3 the
        // input layout, and 2 and 1 the text views. A different view type at any of these slots
        // fails the cast.
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (MaterialTextView) bindings[2], (RequiredFieldTextInputEditText) bindings[4], (TextInputLayout) bindings[3], (MaterialTextView) bindings[1]);
        // Starts with every bit set, until invalidateAll below narrows the flags to the one bit
        // this binding uses.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so it can later be found
        // from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag. With no variables, there is nothing to push into the
        // views.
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
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
