/*
 * Declares the view handles and bound question for a single text-answer row, with setters that a
 * subclass implements to mark itself dirty and rebind. The constructor receives seven views but
 * keeps only the input layout, its edit text and two text views; content, divider and
 * questionsCounter are passed in and dropped.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import formdetails.FormDetailsViewModel;
import survey.question.Question;

public abstract class BaseTextInputBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * The bound text question; TextInputBinding stores it in setItem and reads it during binding
     * and whenever the user edits the field.
     */
    public Question.TextQuestion item;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputEditText;
    public final TextView descriptionView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, TextInputLayout inputLayout, View divider, TextInputEditText inputEditText, AppCompatTextView questionsCounter, TextView descriptionView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public abstract void setQuestion(FormDetailsViewModel question);

    public abstract void setItem(Question.TextQuestion item);
}
