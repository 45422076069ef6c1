package app.session;

/**
 * Receives both states so a listener can react to a specific transition.
 */
public interface StateListener {
    /**
     * Called whenever the connection state (see {@link ConnectionState}) has changed
     * @param oldState old state
     * @param newState new state
     */
    void onStateChanged(ConnectionState oldState, ConnectionState newState);
}
