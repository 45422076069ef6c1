/*
 * Binds a layout whose root is a single radio button. Its dirty state uses bit 0x2 for a full
 * invalidation, and executeBindings only clears the flags, so nothing here sets the button's
 * content.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import survey.question.AnswerOption;

public class RadioButtonBindingImpl extends RadioButtonBinding  {

    public RadioButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the radio button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialRadioButton) bindings[0]
            );
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x2, not 0x4 as in the checkbox bindings, so
                // masks cannot be copied between these classes.
                mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts a model but neither stores it nor marks anything dirty, so the button is unaffected.
     */
    @Override
    public void setModel(@Nullable AnswerOption Model) {}
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, including the model id that other bindings accept.
        return false;
    }
}
