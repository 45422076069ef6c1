/*
 * Abstract binding for a time question built on a DateTimeQuestion model. Of the twelve views
 * passed to the constructor it keeps six: the time field and its layout, a response field and its
 * layout, a header and a response counter label. The remaining views, such as the guideline and
 * the divider, are passed in but not stored.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import survey.question.Question;

public abstract class TimeInputBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Written by the subclass setModel; it is read when rebinding and when time edits are written
   * back.
   */
  public Question.DateTimeQuestion mModel;

  public final TextInputLayout timeLayout;

  public final TextInputEditText timeInput;

  public final TextInputLayout responseLayout;

  public final TextInputEditText responseInput;

  public final TextView timeHeader;

  public final TextView responseCounter;

  static {
    NONE = 0;
  }

  public TimeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView dateHeader, TextInputLayout timeLayout,
      TextInputEditText timeInput, View divider, Guideline guideline,
      AppCompatTextView questionsCounter, TextView timeHeaderLabel,
      TextInputLayout responseLayout, TextInputEditText responseInput, TextView timeHeader,
      TextView responseCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLayout = timeLayout;
    this.timeInput = timeInput;
    this.responseLayout = responseLayout;
    this.responseInput = responseInput;
    this.timeHeader = timeHeader;
    this.responseCounter = responseCounter;
  }

  public abstract void setModel(@Nullable Question.DateTimeQuestion model);
}
