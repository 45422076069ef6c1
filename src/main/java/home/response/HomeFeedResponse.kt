/*
 * Groups the home feed's events, combined_feed items (stored in valsaLin) and menus; the lists
 * default to empty.
 */
package home.response

import com.google.gson.annotations.SerializedName as b_2

data class HomeFeedResponse(
    @b_2("events") var events: List<EventResponse>? = emptyList(),
    @b_2("combined_feed") var valsaLin: List<ValsaLinResponse> = emptyList(),
    @b_2("menus") var menus: List<MenuResponse> = emptyList()
)
