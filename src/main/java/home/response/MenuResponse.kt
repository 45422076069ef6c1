/*
 * Holds one dated menu with breakfast, lunch and dinner as text, decoded by Gson.
 */
package home.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Date parts arrive as separate strings under camelCase keys, unlike the snake_case keys
 * elsewhere.
 */
data class MenuResponse(
    @b_2("id") var id: Long? = null,
    @b_2("name") var name: String? = null,
    @b_2("breakfast") var breakfast: String? = null,
    @b_2("lunch") var lunch: String? = null,
    @b_2("dinner") var dinner: String? = null,
    @b_2("date") var date: String? = null,
    @b_2("month") var month: String? = null,
    @b_2("dayOfWeek") var dayOfWeek: String? = null,
    @b_2("dayOfMonth") var dayOfMonth: String? = null
)
