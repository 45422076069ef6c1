/*
 * Gson model of a teacher record; each field is nullable and stays null when missing from the
 * JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TeacherDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,
    @SerializedName("userId")
    val userId: String? = null
)
