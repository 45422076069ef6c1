/*
 * Holds the views and the NumericQuestion slot for the single-field text input question. A
 * subclass fills them from its layout and implements setData. Only the edit text, its input layout
 * and two text views are kept; the content, divider, label and counter views are accepted but
 * dropped.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import survey.question.Question;

public abstract class EditTextBaseBinding extends ViewDataBinding {

    public Question.NumericQuestion data;
    public final TextInputEditText editText;
    public final TextInputLayout textInputLayout;
    public final TextView counterView;
    public final TextView descriptionView;
    public final static int layoutId = 0;

    /**
     * counterView receives the view passed as subtitle, and descriptionView receives the one
     * passed as title.
     */
    public EditTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, View divider3, TextInputEditText editText, TextInputLayout textInputLayout, TextView phoneTitleLabel, AppCompatTextView questionsCounter, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.counterView = subtitle;
        this.descriptionView = title;
    }

    /**
     * Implementations store the question and schedule a rebind rather than writing the views
     * directly.
     */
    public abstract void setData(Question.NumericQuestion data);
}
