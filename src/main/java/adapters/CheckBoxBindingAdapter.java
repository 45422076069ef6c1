package adapters;

/** The data-binding CompoundButtonBindingAdapter adapters under the name the generated bindings call them by. */
public class CheckBoxBindingAdapter extends androidx.databinding.adapters.CompoundButtonBindingAdapter {
}
