/*
 * Gson wrapper for the languages array, left null when the key is absent.
 */
package organization.response

import com.google.gson.annotations.SerializedName

data class LanguagesResponse(
    @SerializedName("languages") val languages: List<LanguageResponse>? = null
)
