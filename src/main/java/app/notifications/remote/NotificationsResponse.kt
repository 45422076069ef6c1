/*
 * Gson response holding a page of notifications and its paging metadata.
 */
package app.notifications.remote

import app.response.PageResponse
import com.google.gson.annotations.SerializedName

class NotificationsResponse {

    @field:SerializedName("notifications")
    private val notifications: List<NotificationResponse>? = null

    @field:SerializedName("meta")
    private val meta: PageResponse? = null

    fun getMeta() = meta

    fun getNotifications(): List<NotificationResponse>? {
        return notifications
    }
}
