/*
 * A second do-nothing callback, also passed to Listing by MessageThreadSource.
 */
package app.chat.thread

object NoOpCallbackTwo : () -> Unit {
    override operator fun invoke() {}
}
