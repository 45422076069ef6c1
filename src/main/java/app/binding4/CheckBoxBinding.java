/*
 * Abstract binding for a bare checkbox item, bound to an AnswerOption model and a
 * FormDetailsViewModel view state. inflate() builds it from the multiple_option_list_item layout
 * through DataBindingUtil.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.branelor.southeastky.R;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import formdetails.FormDetailsViewModel;
import survey.question.AnswerOption;

public abstract class CheckBoxBinding extends ViewDataBinding {
  public static final int NONE;

  public AnswerOption mModel;

  public FormDetailsViewModel mViewState;

  /**
   * The checkbox that receives the model's title and selected state.
   */
  public final MaterialCheckBox checkBox;

  static {
    NONE = 0;
  }

  public CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * DataBindingUtil picks the concrete class registered for that layout, which must be a
   * CheckBoxBinding or the return cast fails.
   */
  public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.multiple_option_list_item, root, attachToRoot);
  }

  public abstract void setModel(@Nullable AnswerOption model);

  public abstract void setViewState(@Nullable FormDetailsViewModel viewState);
}
