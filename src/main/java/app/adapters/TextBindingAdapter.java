package app.adapters;

/** The data-binding TextViewBindingAdapter adapters under the name the generated bindings call them by. */
public class TextBindingAdapter extends androidx.databinding.adapters.TextViewBindingAdapter {
}
