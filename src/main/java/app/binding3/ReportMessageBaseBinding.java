/*
 * Holds typed references to the views of a report-message screen, built by a subclass since the
 * class is abstract. The constructor passes the root view and local field count to
 * ViewDataBinding, then stores six view arguments in public final fields. The image view, text
 * input layout, four radio buttons, scroll view and the first two text views are accepted but not
 * kept.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReportMessageBaseBinding extends ViewDataBinding {
    public final TextView characterCountView;
    public final RadioGroup eventTypeGroup;
    public final MaterialButton submitButton;
    public final MaterialToolbar toolbar;
    public final TextView titleView;
    public final RequiredFieldTextInputEditText messageInput;

    /**
     * Arguments are matched by position, so swapping two same-typed slots such as textView and
     * textView3 would silently change which view titleView refers to.
     */
    public ReportMessageBaseBinding(Object object, View view, int localFieldCount, MaterialButton materialButton, RequiredFieldTextInputEditText requiredFieldTextInputEditText, ImageView imageView, TextInputLayout textInputLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, NestedScrollView nestedScrollView, RadioGroup radioGroup, MaterialToolbar materialToolbar, TextView textView, TextView textView2, MaterialTextView materialTextView, TextView textView3) {
        super(object, view, localFieldCount);
        this.submitButton = materialButton;
        this.messageInput = requiredFieldTextInputEditText;
        this.eventTypeGroup = radioGroup;
        this.toolbar = materialToolbar;
        // The field is declared as TextView, so the MaterialTextView is stored through its
        // supertype.
        this.characterCountView = materialTextView;
        this.titleView = textView3;
    }
}
