/*
 * Gson-mapped top-level dining reply: a list of menus plus its meta block.
 */
package app.dining.model

import com.google.gson.annotations.SerializedName

data class MenusResponse (
    @SerializedName("menus")
    val menus: List<MenuResponse>? = null,
    @SerializedName("meta")
    val meta: DiningMetaResponse? = null
    )
