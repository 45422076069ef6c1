/*
 * Teacher profile nested in QuestionResult as the reviewer; Gson fills each property from its
 * same-named key, and any missing key leaves it null.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("id") val id: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("userId") val userId: String? = null
) {
    override fun toString(): String {
        return "TeacherDTO(id=$id, firstName=$firstName, lastName=$lastName, avatarUrl=$avatarUrl, userId=$userId)"
    }
}
