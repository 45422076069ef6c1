package app.session;

/** Observes a {@link Connection}; added and removed through {@link Connection#addListener}. */
public interface ConnectionObserver {
}
