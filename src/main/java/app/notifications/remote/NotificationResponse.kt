/*
 * Gson model of a single notification: its message plus day and month strings, all nullable.
 */
package app.notifications.remote

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("day") val day: String? = null,
    @SerializedName("month") val month: String? = null
)
