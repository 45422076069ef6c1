/*
 * Gson-mapped entry pairing a language value with its code, both optional.
 */
package organization.response

import com.google.gson.annotations.SerializedName

data class LanguageResponse(
    @SerializedName("language") val language: String? = null,
    @SerializedName("code") val code: String? = null
)
