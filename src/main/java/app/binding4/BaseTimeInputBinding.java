/*
 * Declares the view handles and bound date/time question for a time-answer row; the binding
 * subclass supplies the views and implements setItem. The constructor keeps the time input layout
 * under the name inputLayout, plus the edit text and two text views. It drops content, divider,
 * questionsCounter and timeHeader.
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

public abstract class BaseTimeInputBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Written by TimeInputBinding2.setItem; that subclass pushes this question's title,
     * description and required flag into questionCounter and requiredLabel.
     */
    public Question.DateTimeQuestion item;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputEditText;
    public final TextView questionCounter;
    public final TextView requiredLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseTimeInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout content, View divider, AppCompatTextView questionsCounter, TextView timeHeader, TextInputLayout timeInputLayout, TextInputEditText inputEditText, TextView questionCounter, TextView requiredLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = timeInputLayout;
        this.inputEditText = inputEditText;
        this.questionCounter = questionCounter;
        this.requiredLabel = requiredLabel;
    }

    public abstract void setItem(Question.DateTimeQuestion item);
}
