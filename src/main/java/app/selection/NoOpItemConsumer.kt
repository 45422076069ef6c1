/*
 * An item callback that ignores its argument, used as the default item-selected handler.
 */
package app.selection

import app.factories.IdentifiedName

object NoOpItemConsumer : (IdentifiedName) -> Unit {
    override fun invoke(item: IdentifiedName) {
    }
}
