/*
 * Abstract binding for one radio button standing for an answer option; it exposes the button and a
 * setModel entry point but holds no model field.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import survey.question.AnswerOption;

public abstract class RadioButtonOptionBinding extends ViewDataBinding {
  public static final int NONE;

  public final MaterialRadioButton radioButton;

  static {
    NONE = 0;
  }

  public RadioButtonOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setModel(@Nullable AnswerOption model);
}
