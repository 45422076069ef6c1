/*
 * Gson-mapped filter within a custom section, with id, name and position, all nullable.
 */
package organization.response

import com.google.gson.annotations.SerializedName

data class SectionFilterResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("position") val position: Int? = null
)
