/*
 * Two binding adapters, one for the required and title attributes and one for requiredLabel and
 * title, set a TextView's text through the same requiredTitle helper, so either attribute pair
 * gives the same text.
 */
package bindings;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/** Titles of form fields: a required field's title ends with an asterisk. */
public class TextInputBindings {

    @BindingAdapter({"required", "title"})
    public static void setRequiredTitle(TextView view, boolean required, CharSequence title) {
        view.setText(requiredTitle(required, title));
    }

    @BindingAdapter({"requiredLabel", "title"})
    public static void bindRequiredLabel(TextView view, boolean required, CharSequence title) {
        view.setText(requiredTitle(required, title));
    }

    private static CharSequence requiredTitle(boolean required, CharSequence title) {
        String text = title == null ? "" : title.toString();
        // For example, "Name" gives "Name *" when required, and a null title with required true
        // gives " *".
        return required ? text + " *" : text;
    }
}
