/*
 * Serializable id-and-name pair whose equality and hash depend on both fields; its type check
 * accepts any subclass instance.
 */
package app.factories

import java.io.Serializable
import java.util.Objects

open class IdentifiedName(
    val id: Long = 0,
    val name: String = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        return other is IdentifiedName
                && id == other.id
                && name == other.name
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name)
    }
}
