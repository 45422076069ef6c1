/*
 * Declares the binding for one dropdown choice row built on a MaterialCheckBox. It holds the bound
 * choice, an extra nullable checked flag and the submit view model, and the subclass turns each
 * setter into a rebind of the check box.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assessment.submit.SubmitAssessmentViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

import quiz.ui.AnswerChoiceUI;

public abstract class OptionCheckBoxBinding extends ViewDataBinding {
    public static final int bindingIndex;

    public final MaterialCheckBox checkBox;
    public Boolean checked;
    public AnswerChoiceUI option;
    public SubmitAssessmentViewModel viewModel;

    static {
        bindingIndex = 0;
    }

    public OptionCheckBoxBinding(Object bindingComponent, View root, int bindingIndex, MaterialCheckBox checkBox) {
        super(bindingComponent, root, bindingIndex);
        this.checkBox = checkBox;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setOption(AnswerChoiceUI option);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);

   /**
    * Inflates the dropdown choice item layout through DataBindingUtil and returns the binding
    * registered for it.
    */
   public static OptionCheckBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.dropdown_choice_item, root, attachToRoot);
   }
}
