/*
 * Minimal ViewDataBinding base with no views or variables of its own, extended by layouts that
 * expose nothing to callers.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
