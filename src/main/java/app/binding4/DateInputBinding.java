/*
 * Abstract binding for a date question: a DateTimeQuestion model plus the date field, its layout,
 * a header and a title label. The constructor also receives content, date header, divider and
 * counter views but keeps only four. The others cannot be reached through this type.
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

public abstract class DateInputBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Set by the subclass setModel; it is read both when filling the field and when the user's edits
   * are written back.
   */
  public Question.DateTimeQuestion mModel;

  public final TextInputLayout dateInputLayout;

  public final TextInputEditText dateInput;

  public final TextView headerText;

  public final TextView titleText;

  static {
    NONE = 0;
  }

  public DateInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView dateHeader, TextInputLayout dateInputLayout,
      TextInputEditText dateInput, View divider, AppCompatTextView questionsCounter,
      TextView headerText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateInputLayout = dateInputLayout;
    this.dateInput = dateInput;
    this.headerText = headerText;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable Question.DateTimeQuestion model);
}
