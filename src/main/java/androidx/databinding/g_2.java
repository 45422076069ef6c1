package androidx.databinding;

/** The message the app's binder mappers build for a layout whose root tag doesn't match. */
public final class g_2 {
    /**
     * Not instantiable; only the static helper is used.
     */
    private g_2() {
    }

    /**
     * Plain concatenation: a null value is written as "null".
     */
    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
