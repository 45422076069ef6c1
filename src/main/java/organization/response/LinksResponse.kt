/*
 * Gson-mapped link set holding only the forms link as a string.
 */
package organization.response

import com.google.gson.annotations.SerializedName

data class LinksResponse(
    @SerializedName("forms") val forms: String? = null
)
