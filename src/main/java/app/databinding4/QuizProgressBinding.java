/*
 * Abstract binding for a quiz progress panel with a progress bar, status and progress texts, and
 * two buttons. Its correctCount and totalCount variables are turned by QuizProgressBindingImpl
 * into the bar's range and the answered summary.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class QuizProgressBinding extends ViewDataBinding {
   /**
    * Boxed so either count can be unset; the implementation unboxes null as 0 but compares the
    * boxed values for equality.
    */
   public Integer correctCount;
   public final MaterialButton primaryButton;
   public final LinearProgressIndicator progressBar;
   public final MaterialTextView progressText;
   public final MaterialButton secondaryButton;
   public final MaterialTextView statusText;
   public Integer totalCount;
   public static final int DEFAULT_VALUE = 0;

   public QuizProgressBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, LinearProgressIndicator progressBar, MaterialTextView statusText, MaterialTextView progressText, MaterialTextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.progressBar = progressBar;
      this.statusText = statusText;
      this.progressText = progressText;
   }

   public abstract void setCorrectCount(Integer correctCount);

   public abstract void setTotalCount(Integer totalCount);
}
