/*
 * Gson request body holding an optional group name under the key "name".
 */
package notifications2

import com.google.gson.annotations.SerializedName as b_2

data class NotificationGroupRequestBody(
    @field:b_2("name")
    private val name: String? = null
)
