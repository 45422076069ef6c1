/*
 * Builds IdentifiedName instances from an id and a name.
 */
package app.factories

class IdentifiedNameFactory {
    fun create(id: Long, name: String): IdentifiedName {
        return IdentifiedName(id, name)
    }
}
