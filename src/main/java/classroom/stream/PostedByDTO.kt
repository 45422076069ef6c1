/*
 * Gson-mapped author of a stream post; all fields may be null, and only avatar_url uses a
 * snake-case key.
 */
package classroom.stream

import com.google.gson.annotations.SerializedName

data class PostedByDTO(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("staffId") val staffId: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
)
