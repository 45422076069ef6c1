/*
 * Binds a question card: an input with a character counter, a button and an input layout, driven
 * by maxLength, enabled, warnThreshold and the typed value. Setters and the input's text listener
 * each record a dirty bit and request a rebind. executeBindings takes and clears the bits under
 * the lock and updates only the views those bits affect. Typed text flows back into mValue through
 * inputAndroidTextAttrChanged, which is attached in the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding3.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class QuestionInputBinding extends QuestionBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_have_question_label, 5);
        sViewsWithIds.put(com.branelor.southeastky.R.id.iv_dropdown_arrow, 6);
    }

    public QuestionInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private QuestionInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (TextInputEditText) bindings[3]
            , (ImageView) bindings[6]
            , (TextInputLayout) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[5]
            );
        this.button.setTag(null);
        this.input.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        this.counterView.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10, which every mask in executeBindings includes,
                // so the next pass updates all views and attaches the text watcher.
                mDirtyFlags = 0x10L;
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
    public void setWarnThreshold(int WarnThreshold) {
        this.mWarnThreshold = WarnThreshold;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * A wrong value type throws ClassCastException, and null for id 22 or 20 throws
     * NullPointerException when unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setWarnThreshold((Integer) variable);
        } else if (16 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (20 == variableId) {
            setMaxLength((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Copying and clearing the bits together under the lock means a change arriving during
        // this pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int maxLength = mMaxLength;
        java.lang.Boolean enabled = mEnabled;
        int warnThreshold = mWarnThreshold;
        java.lang.String value = mValue;
        long lengthDirtyFlags = dirtyFlags & 0x1dL;
        boolean withinMaxLength = true;
        boolean buttonEnabled = false;
        java.lang.String counterText;
        int inputLength;
        boolean aboveWarnThreshold;

        if (lengthDirtyFlags != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // The counter text is rebuilt only when the value changed or on the first pass,
                // and uses the fixed second argument 500.
                int counterLength = value != null ? value.length() : 0;
                counterText = counterView.getResources().getString(com.branelor.southeastky.R.string.char_counter,
                        Integer.valueOf(counterLength), Integer.valueOf(500));
            } else {
                counterText = null;
            }
            if (value != null) {
                inputLength = value.length();
            } else {
                inputLength = 0;
            }
            // Strict comparison: with warnThreshold 10, a 10-character value is not above it and
            // an 11-character value is.
            aboveWarnThreshold = inputLength > warnThreshold;
            if (lengthDirtyFlags != 0) {
                if (aboveWarnThreshold) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            aboveWarnThreshold = false;
            inputLength = 0;
            counterText = null;
        }
        if ((dirtyFlags & 0x40L) == 0 || inputLength > maxLength) {
            withinMaxLength = false;
        }
        long buttonDirtyFlags = 0x1dL & dirtyFlags;
        // The button is enabled only when the length is above warnThreshold and at most maxLength.
        // With threshold 10 and max 500, 25 characters enables it, while 5 or 600 characters
        // disable it. When only bit 0x2 changed, buttonDirtyFlags is 0 and the button is left
        // alone.
        if (buttonDirtyFlags != 0 && aboveWarnThreshold) {
            buttonEnabled = withinMaxLength;
        }
        if (buttonDirtyFlags != 0) {
            this.button.setEnabled(buttonEnabled);
        }
        // Bit 0x2 or 0x10 passes enabled to ViewBindings.bindVisibility for both the button and
        // the input layout.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindings.bindVisibility(this.button, enabled);
            ViewBindings.bindVisibility(this.inputLayout, enabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.input, value);
            TextViewBindingAdapter.setText(this.counterView, counterText);
        }
        // Runs only when bit 0x10 is set, which invalidateAll does.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputAndroidTextAttrChanged);
        }
    }
    /**
     * Reads the current input text into mValue, sets bit 0x8 under the binding's lock, notifies id
     * 35 and requests a rebind that refreshes the counter.
     */
    public androidx.databinding.InverseBindingListener inputAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            QuestionInputBinding binding = QuestionInputBinding.this;
            java.lang.String previousValue = binding.mValue;
            if (binding != null) {
                binding.mValue = callbackArg_0;
                synchronized (binding) {
                    binding.mDirtyFlags |= 0x8L;
                }
                binding.notifyPropertyChanged(35);
                binding.requestRebind();
            }
        }
    };
    /* dirty flags: 0x1 maxLength, 0x2 enabled, 0x4 warnThreshold, 0x8 value, 0x10 first binding,
       0x20 / 0x40 input length not above / above warnThreshold */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
