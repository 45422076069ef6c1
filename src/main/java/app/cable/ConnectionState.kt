/*
 * Five lifecycle states of a connection, with FAILED kept apart from CLOSED.
 */
package app.cable

enum class ConnectionState {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
    FAILED
}
