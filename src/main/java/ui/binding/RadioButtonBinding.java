/*
 * Binds a Boolean checked state and a WardUI to a single MaterialRadioButton. Each setter stores
 * the value, sets its dirty bit, notifies the property and requests a rebind. executeBindings
 * later copies and clears the bits under the lock and applies only the parts that changed. Bit 1
 * marks checked, bit 2 marks ward, and bit 4 marks everything after invalidateAll.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.radiobutton.MaterialRadioButton;

import adapters.CheckBoxBindingAdapter;
import adapters.TextBindingAdapter;

import ui.WardUI;

public class RadioButtonBinding extends WardItemBinding {

    public long mDirtyFlags = -1L;

    public RadioButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0,
            (MaterialRadioButton) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.radioButton.setTag(null);
        view.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is contained in both masks 0x5 and 0x6, so a full invalidation reapplies the
            // checked state and the name together.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 and 19 are the property ids for checked and ward; setVariable dispatches on the same
        // numbers.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setWard(@Nullable WardUI ward) {
        this.ward = ward;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs after this point marks a
            // new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field references.
        java.lang.Boolean checked = this.checked;
        WardUI ward = this.ward;
        boolean checkedBool = false;
        String displayName = null;

        // 0x5 tests the checked bit or the full bit. For example, flags 0x1 apply only the checked
        // state, and flags 0x2 apply only the name.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null checked value leaves the button
            // unchecked.
            checkedBool = safeUnbox(checked);
        }
        // A null ward leaves displayName null, and that null is still passed to the view below.
        if ((dirtyFlags & 0x6L) != 0 && ward != null) {
            displayName = ward.getDisplayName();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            CheckBoxBindingAdapter.setChecked(this.radioButton, checkedBool);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Content descriptions need API level 4 or newer
            if (getBuildSdkInt() >= 4) {
                this.radioButton.setContentDescription(displayName);
            }
            TextBindingAdapter.setText(this.radioButton, displayName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the binding framework knows this binding does not accept
        // that variable.
        if (17 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (19 == variableId) {
            setWard((WardUI) variable);
        } else {
            return false;
        }
        return true;
    }
}
