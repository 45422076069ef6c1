/*
 * Gson model of the notifications reply, holding GroupResponse items under "groups".
 */
package notifications2

import com.google.gson.annotations.SerializedName as b_2

class NotificationsResponse {
    @b_2("groups")
    val groups: List<GroupResponse>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsResponse) return false

        // List equality checks each GroupResponse with its own equals, in order.
        return groups == other.groups
    }

    override fun hashCode(): Int = groups?.hashCode() ?: 0

    override fun toString(): String = "NotificationsResponse(groups=$groups)"
}
