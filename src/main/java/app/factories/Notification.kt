/*
 * Notification with an optional id, a name and an organisation id. A null id is stored in the base
 * as 0, while equals compares the raw nullable id. So a null-id and a 0-id notification differ
 * here.
 */
package app.factories

class Notification(
    val notificationId: Long? = 0,
    val notificationName: String,
    val orgId: Long
) : IdentifiedName(notificationId ?: 0, notificationName) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Notification) {
            return false
        }
        if (notificationId != other.notificationId) {
            return false
        }
        if (notificationName != other.notificationName) {
            return false
        }
        return if (orgId != other.orgId) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, the same as an id of 0.
        return ((notificationId?.hashCode() ?: 0) * 31 + notificationName.hashCode()) * 31 + orgId.hashCode()
    }

    override fun toString(): String {
        return "Notification(notificationId=$notificationId, notificationName=$notificationName, orgId=$orgId)"
    }
}
