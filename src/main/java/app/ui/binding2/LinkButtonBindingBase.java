/*
 * Declares the button and link edit-text fields of the link layout, taken from views the subclass
 * has mapped.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class LinkButtonBindingBase extends ViewDataBinding {
    public static final int defaultIndex;
    public final MaterialButton addButton;
    public final RequiredFieldTextInputEditText linkEditText;

    static {
        defaultIndex = 0;
    }

    /**
     * Only the button and the required-field edit text are stored. The other three views are
     * accepted here but kept nowhere.
     */
    public LinkButtonBindingBase(Object obj, View view, int i, MaterialButton materialButton, MaterialTextView materialTextView, RequiredFieldTextInputEditText requiredFieldTextInputEditText, TextInputLayout textInputLayout, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.addButton = materialButton;
        this.linkEditText = requiredFieldTextInputEditText;
    }
}
