/*
 * Gson model of one ward; all-null defaults give Kotlin a no-argument constructor.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

data class WardDTO(
    @b_2("userId")
    val userId: String? = null,
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null
)
