/*
 * Gives a typed handle to the single MaterialButton of a button layout plus an int count, with a
 * static inflate that builds the binding from that layout without attaching it to a parent.
 */
package app.binding.staff;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final MaterialButton button;

  /**
   * Written by setCount in the subclass, which also schedules the rebind that puts it on the
   * button.
   */
  public int count;

  public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setCount(int count);

  @NonNull
  public static ButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.staff_detail_button, null, false);
  }
}
