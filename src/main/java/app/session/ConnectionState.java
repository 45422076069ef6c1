/*
 * Six connection lifecycle states, declared in order from DISCONNECTED through STOPPED.
 */
package app.session;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    ACTIVE,
    STOPPING,
    STOPPED,
}
