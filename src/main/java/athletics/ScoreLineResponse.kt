/*
 * Gson model of one score line: its id, is_primary flag and text.
 */
package athletics

import com.google.gson.annotations.SerializedName

data class ScoreLineResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_primary")
    val isPrimary: Boolean? = null,
    @SerializedName("text")
    val text: String? = null
)
