/*
 * Abstract binding for a paragraph question's response field, with the input, its layout, a header
 * and a counter label. The constructor receives eight views but drops content, divider,
 * questionsCounter and optionLabel, so only four can be reached. setOption is the entry point for
 * the ParagraphQuestion kept in mOption.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import survey.question.Question;

public abstract class ResponseOptionBinding extends ViewDataBinding {
  public static final int NONE;

  public Question.ParagraphQuestion mOption;

  public final TextInputLayout optionLayout;

  public final TextInputEditText optionInput;

  public final TextView headerText;

  public final TextView optionCounter;

  static {
    NONE = 0;
  }

  public ResponseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextInputLayout optionLayout, View divider,
      TextInputEditText optionInput, AppCompatTextView questionsCounter, TextView optionLabel,
      TextView headerText, TextView optionCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLayout = optionLayout;
    this.optionInput = optionInput;
    this.headerText = headerText;
    this.optionCounter = optionCounter;
  }

  public abstract void setOption(@Nullable Question.ParagraphQuestion option);
}
