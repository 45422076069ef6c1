/*
 * Gson-mapped disclaimer text pair: an FDA statement and mobile link text, both optional.
 */
package app.dining.model

import com.google.gson.annotations.SerializedName

data class DisclaimerResponse (
    @SerializedName("fda_statement")
    val fdaStatement: String? = null,
    @SerializedName("mobile_link_text")
    val mobileLinkText: String? = null
    )
