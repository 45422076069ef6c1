/*
 * Gson-mapped chat association with optional id, text and type, all private and null by default.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class Association(

    @SerializedName("id") private val id: String? = null,

    @SerializedName("text") private val text: String? = null,

    @SerializedName("type") private val type: String? = null
)
