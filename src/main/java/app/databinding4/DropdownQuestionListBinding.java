/*
 * Declares the binding for a dropdown question list layout. The included header binding, the
 * choices RecyclerView and the spinner are final views set once by the constructor, and the submit
 * view model is a mutable field. setDropdownQuestion and setViewModel are left for the concrete
 * subclass to implement.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.submit.SubmitAssessmentViewModel;

import quiz.ui.QuestionUI;

public abstract class DropdownQuestionListBinding extends ViewDataBinding {
    public static final int bindingIndex;

    public final QuestionItemBinding header;

    public final RecyclerView choicesList;

    public final AppCompatSpinner spinner;
    public SubmitAssessmentViewModel viewModel;

    static {
        bindingIndex = 0;
    }

    public DropdownQuestionListBinding(Object bindingComponent, View root, int bindingIndex, QuestionItemBinding header, RecyclerView choicesList, AppCompatSpinner spinner) {
        super(bindingComponent, root, bindingIndex);
        this.header = header;
        this.choicesList = choicesList;
        this.spinner = spinner;
    }

    public abstract void setDropdownQuestion(QuestionUI.QuestionChoiceUI dropdownQuestion);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);
}
