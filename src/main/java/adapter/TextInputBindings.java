package adapter;

/** The form-field title adapters under the name the generated bindings call them by. */
public class TextInputBindings extends bindings.TextInputBindings {
}
