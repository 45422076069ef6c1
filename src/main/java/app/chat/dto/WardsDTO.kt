/*
 * Small ward record nested in a participant's wards list; its keys are camelCase only, with no
 * alternate names, and every field may be null.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class WardsDTO(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null
)
