package app.factories.helper;

/** The helper that {@link HelperProvider} supplies. */
public final class HelperImpl {
}
