package androidx.databinding;

/**
 * The component data binding hands to the bindings it inflates. The app's binding adapters are
 * all static, so it carries no adapter instances.
 */
public interface DataBindingComponent {
}
