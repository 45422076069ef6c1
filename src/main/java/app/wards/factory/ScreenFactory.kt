/*
 * Contract for building a Screen from a SourceItem and a Hasher.
 */
package app.wards.factory

import app.hashing.Hasher
import source.SourceItem

interface ScreenFactory {
    fun create(sourceItem: SourceItem, hasher: Hasher<*, *, *>): Screen
}
