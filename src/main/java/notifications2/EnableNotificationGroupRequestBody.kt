/*
 * Gson request body wrapping one notification group under the JSON key "group".
 */
package notifications2

import com.google.gson.annotations.SerializedName as b_2

data class EnableNotificationGroupRequestBody(
    @field:b_2("group")
    private val group: NotificationGroupRequestBody?,
)
