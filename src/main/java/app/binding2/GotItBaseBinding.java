/*
 * Base binding for a dialog with a title, a message, a button and a BlurLayout. It stores the four
 * views as final fields and forwards the remaining arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.alterac.blurkit.BlurLayout;

public abstract class GotItBaseBinding extends ViewDataBinding {
  public static final int includeId;
    public final MaterialButton button;

  public final TextView messageView;

    public final TextView titleView;

    public final BlurLayout blurLayout;

  static {
      // Assigned once here, when the class is initialized.
      includeId = 0;
  }

	public GotItBaseBinding( Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, BlurLayout blurLayout, TextView messageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.blurLayout = blurLayout;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
