/*
 * Abstract binding for the unable_to_save_dialog layout that exposes its two buttons as final
 * fields. It has no bindable variables, and ExitButtonsBindingImpl finds the views and passes them
 * in.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExitButtonsBinding extends ViewDataBinding {
   public final MaterialButton primaryButton;
   public final MaterialButton secondaryButton;
   public static final int DEFAULT_VALUE = 0;

   public ExitButtonsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialTextView descriptionText, MaterialTextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }

   /**
    * Inflates unable_to_save_dialog through DataBindingUtil and casts the result to this type.
    * attachToRoot decides whether the inflated view is added to root.
    */
   public static ExitButtonsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.unable_to_save_dialog, root, attachToRoot);
   }
}
