/*
 * Base for form bindings, with two constructors that differ in the views they take. One takes
 * required-field inputs and two labels and is chosen by InsertLinkBinding. The other takes two
 * buttons, plain text inputs and one label and is chosen by AddDocumentBinding. Both forward the
 * component, root and local field count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBaseBinding extends ViewDataBinding {
  public InputFormBaseBinding(
		  Object _bindingComponent, View _root, int _localFieldCount,
		  MaterialButton buttonView, LinearLayout container, RequiredFieldTextInputEditText input_1, RequiredFieldTextInputEditText input_2,
          TextView labelPrimary, TextView labelSecondary) {
      super(_bindingComponent, _root, _localFieldCount);
  }

	public InputFormBaseBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonView, MaterialButton buttonSecondary, LinearLayout container, TextInputEditText input_1, TextInputEditText input_2,
            TextView labelPrimary) {
  		super(_bindingComponent, _root, _localFieldCount);
  }
}
