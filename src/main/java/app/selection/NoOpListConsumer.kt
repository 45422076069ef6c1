/*
 * A list callback that ignores its argument, used as the default selection-changed handler.
 */
package app.selection

import app.factories.IdentifiedName

object NoOpListConsumer : (List<IdentifiedName>) -> Unit {
    override fun invoke(items: List<IdentifiedName>) {
    }
}
