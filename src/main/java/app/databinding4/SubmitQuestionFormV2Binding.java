/*
 * Declares the binding for a text-answer question form layout. The edit text, the TextInputLayout,
 * the counter text and the included header binding are final views taken from the constructor. The
 * bound text question and the submit view model are set later, through abstract setters
 * implemented by the concrete subclass.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assessment.submit.SubmitAssessmentViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import quiz.ui.QuestionUI;

public abstract class SubmitQuestionFormV2Binding extends ViewDataBinding {
    public static final int bindingIndex;

    public final TextInputEditText editText;
    public final QuestionItemBinding header;
    public final TextInputLayout layout;
    public QuestionUI.QuestionTextUI question;
    public final MaterialTextView counterText;

    public SubmitAssessmentViewModel viewModel;

    static {
        bindingIndex = 0;
    }

    public SubmitQuestionFormV2Binding(Object bindingComponent, View root, int bindingIndex, TextInputEditText editText, QuestionItemBinding header, TextInputLayout layout, MaterialTextView counterText) {
        super(bindingComponent, root, bindingIndex);
        this.editText = editText;
        this.header = header;
        this.layout = layout;
        this.counterText = counterText;
    }

    public abstract void setQuestion(QuestionUI.QuestionTextUI question);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);
}
