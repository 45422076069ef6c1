/*
 * Gson wrapper for the ward list; a missing key leaves it null.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

data class WardsResponseDTO(
    @b_2("wards")
    val wards: List<WardDTO>? = null
)
