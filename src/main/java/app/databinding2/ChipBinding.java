/*
 * Binds a single Chip, which is also the layout root, to a String so the chip shows that text.
 * setText stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll resets
 * the flags to 0x2. executeBindings clears the flags under the lock and copies the text to the
 * chip when either bit was set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;
import com.google.android.material.chip.Chip;

public class
ChipBinding extends StringValueBinding {
    public final Chip chip;
    public long dirtyFlags = -1L;

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setText(final String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.text;
        // Mask 0x3 covers both setText (0x1) and invalidateAll (0x2), so the first rebind after
        // construction also writes the current text, null included.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public ChipBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ChipBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0);
        // With one mapped view, index 0 is the root chip itself.
        this.chip = (Chip) array[0];
        this.chip.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 35 is the text variable, the same id setText notifies.
        if (variableId == 35) {
            this.setText((String) variable);
            return true;
        }
        return false;
    }

}
