/*
 * An action that does nothing, used as the dialog's default dismiss callback.
 */
package app.selection

object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
