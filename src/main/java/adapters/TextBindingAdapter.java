package adapters;

/** The data-binding TextViewBindingAdapter adapters under the name the generated bindings call them by. */
public class TextBindingAdapter extends androidx.databinding.adapters.TextViewBindingAdapter {

    /** The text of an edited view, for two-way binding. */
    public static String getText(android.widget.TextView view) {
        // Reads through the inherited getTextString, so two-way binding gets the view's text as a
        // String.
        return getTextString(view);
    }
}
