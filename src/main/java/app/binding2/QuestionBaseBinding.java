/*
 * Base for a question input binding. It holds the button, input, input layout, counter, label and
 * icon views plus the state the subclass binds: enabled, the text value, a maximum length and a
 * warn threshold. The getters read those fields directly. The setters are abstract so the subclass
 * can record its dirty bits and request a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class QuestionBaseBinding extends ViewDataBinding {
    /**
     * Boxed so it can be null; isEnabled treats null the same as false.
     */
    public Boolean mEnabled;

    /**
     * No setter here; QuestionInputBinding writes it from the input's text listener.
     */
    public String mValue;

    public int mMaxLength;

    public int mWarnThreshold;

    public final MaterialButton button;

  public final MaterialTextView counterView;

    public final TextInputEditText input;

    public final TextInputLayout inputLayout;

    public final MaterialTextView label;

    public final ImageView icon;

	/**
	 * Argument order differs from field order: button, input, icon, inputLayout, counterView,
	 * label.
	 */
	public QuestionBaseBinding( Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, TextInputEditText input, ImageView icon, TextInputLayout inputLayout,
      MaterialTextView counterView, MaterialTextView label) {
  		super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.input = input;
        this.icon = icon;
        this.inputLayout = inputLayout;
        this.counterView = counterView;
        this.label = label;
  }

  public boolean isEnabled() {
    return Boolean.TRUE.equals(mEnabled);
  }

  public int getWarnThreshold() {
    return mWarnThreshold;
  }

  public int getMaxLength() {
    return mMaxLength;
  }

  public abstract void setWarnThreshold(int warnThreshold);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setMaxLength(int maxLimit);
}
