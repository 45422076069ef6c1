package app.di;

/**
 * The application module: its provisions (network clients, converters, base URL) are made by the
 * providers that take it as their module.
 */
public final class AppModule {
}
