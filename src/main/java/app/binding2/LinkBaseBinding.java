/*
 * Base for link and title bindings, with two constructors that fill different fields. The first
 * stores a label and a primary text view. The second stores a primary button, a container, an
 * input and a label. primary, container and input are typed Object, so subclasses cast them back.
 * container and input stay null after the first constructor, and TitleBinding depends on that.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

public abstract class LinkBaseBinding extends ViewDataBinding {
  public final TextView label;

	public LinkBaseBinding( Object _bindingComponent, View _root, int _localFieldCount,
            TextView label, TextView primary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.primary = primary;
    }

	public LinkBaseBinding( Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primary, LinearLayout container, RequiredFieldTextInputEditText input, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primary = primary;
        this.container = container;
        this.input = input;
        this.label = label;
    }

	public final Object primary;
	public Object container;
	public Object input;
}
