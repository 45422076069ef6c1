/*
 * Declares a binding with a string text and the submit view model, both applied by a subclass
 * through setText and setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.assessment.submit.SubmitAssessmentViewModel;

public abstract class TextBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public String text;

    public SubmitAssessmentViewModel viewModel;

    static {
        bindingIndex = 0;
    }

    public TextBinding(Object bindingComponent, View root, int bindingIndex) {
        super(bindingComponent, root, bindingIndex);
    }


    public abstract void setText(String text);

    public abstract void setViewModel(SubmitAssessmentViewModel viewModel);

   /**
    * Inflates the dropdown header item layout via DataBindingUtil, returning whichever binding is
    * registered for it.
    */
   public static TextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.dropdown_header_item, root, attachToRoot);
   }
}
