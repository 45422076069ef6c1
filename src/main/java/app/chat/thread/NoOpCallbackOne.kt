/*
 * A callback that does nothing when invoked; MessageThreadSource passes it to Listing.
 */
package app.chat.thread

object NoOpCallbackOne : () -> Unit {
    override operator fun invoke() {}
}
