/*
 * Declares the data-binding contract for one answer-choice check box row. It holds the bound
 * choice and the submit view model, and a subclass applies them to the view through setOption and
 * setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assessment.submit.SubmitAssessmentViewModel;

import quiz.ui.AnswerChoiceUI;

public abstract class CheckBoxBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public AnswerChoiceUI option;

    public SubmitAssessmentViewModel viewModel;

    static {
        bindingIndex = 0;
    }

    public CheckBoxBinding(Object bindingComponent, View root, int bindingIndex) {
        super(bindingComponent, root, bindingIndex);
    }

    public abstract void setOption(AnswerChoiceUI option);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);

   /**
    * Inflates the multi-choice item layout through DataBindingUtil, which returns the concrete
    * binding registered for that layout.
    */
   public static CheckBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.multi_choice_simple_item, root, attachToRoot);
   }
}
