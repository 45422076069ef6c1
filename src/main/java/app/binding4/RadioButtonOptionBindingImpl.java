/*
 * Binds a layout rooted in a radio button that has a single full-invalidation bit, 0x4. setModel
 * and setVariable change nothing, and executeBindings only clears the flags so that
 * hasPendingBindings turns false.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.branelor.southeastky.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import survey.question.AnswerOption;

public class RadioButtonOptionBindingImpl extends RadioButtonOptionBinding  {

    public RadioButtonOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the button itself is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RadioButtonOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x4 marks a full invalidation, matching the checkbox items but not
                // RadioButtonBindingImpl, which uses 0x2.
                mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable AnswerOption Model) {}

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller setting the model through the generic path
        // learns it was not taken.
        return false;
    }
}
