/*
 * Page totals read from either snake_case or camelCase keys. Both are kept as nullable strings
 * rather than numbers.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class RoomsMetaResponse(
    @SerializedName("total_items", alternate = ["totalItems"]) val totalItems: String? = null,
    @SerializedName("total_pages", alternate = ["totalPages"]) val totalPages: String? = null
)
