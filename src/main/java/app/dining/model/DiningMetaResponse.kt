/*
 * Gson-mapped dining meta block holding query entries and a disclaimer, extending PageResponse.
 */
package app.dining.model

import app.response.PageResponse
import com.google.gson.annotations.SerializedName

data class DiningMetaResponse (
    @SerializedName("queries")
    val queries: List<Any>? = null,
    @SerializedName("disclaimer")
    val disclaimer: DisclaimerResponse? = null
    ): PageResponse()
