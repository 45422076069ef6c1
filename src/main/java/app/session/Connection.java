/*
 * Declares a closable connection that notifies registered observers, plus a factory that creates
 * one from options.
 */
package app.session;

public interface Connection {

    void close();

    void addListener(ConnectionObserver listener);

    void removeListener(ConnectionObserver listener);

    interface ConnectionFactory {
        Connection create(ConnectionOptions options);
    }

    interface ConnectionOptions {}
}
