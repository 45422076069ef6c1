/*
 * Abstract binding for one question row. It exposes the header, question, points and description
 * text views and the root layout. Its question and totalQuestions variables are turned into
 * displayed text by QuestionItemBindingImpl.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import quiz.ui.QuestionUI;

public abstract class QuestionItemBinding extends ViewDataBinding {
   public final MaterialTextView descriptionText;
   public final MaterialTextView headerText;
   public final ConstraintLayout rootLayout;
   public QuestionUI question;
   public final MaterialTextView questionText;
   public final MaterialTextView pointsText;
   /**
    * Boxed so it can be null; the implementation unboxes null as 0 before building the header.
    */
   public Integer totalQuestions;

   public QuestionItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, MaterialTextView questionText, MaterialTextView pointsText, MaterialTextView headerText, MaterialTextView descriptionText, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.questionText = questionText;
      this.pointsText = pointsText;
      this.headerText = headerText;
      this.descriptionText = descriptionText;
   }

   public abstract void setQuestion(QuestionUI question);

   public abstract void setTotalQuestions(Integer totalQuestions);
}
