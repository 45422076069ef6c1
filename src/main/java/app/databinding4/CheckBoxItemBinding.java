/*
 * Abstract binding for a single answer-choice row. It holds an AnswerChoiceUI item and a
 * SubmitAssessmentViewModel as bindable variables, and CheckBoxItemBindingImpl implements their
 * setters.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assessment.submit.SubmitAssessmentViewModel;
import quiz.ui.AnswerChoiceUI;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
   public AnswerChoiceUI item;
   public SubmitAssessmentViewModel viewModel;
   public static final int DEFAULT_VALUE = 0;

   public CheckBoxItemBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setItem(AnswerChoiceUI item);

   public abstract void setViewModel(SubmitAssessmentViewModel viewModel);

   /**
    * Inflates single_choice_simple_item through DataBindingUtil and casts the returned binding to
    * this type. attachToRoot decides whether the inflated row is added to root right away.
    */
   public static CheckBoxItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.single_choice_simple_item, root, attachToRoot);
   }
}
