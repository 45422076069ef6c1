/*
 * Carries the school name and logo URL, both null when absent.
 */
package home.response

import com.google.gson.annotations.SerializedName as b_2

data class HomeMetaResponse(

    @b_2("school_name")
    val schoolName: String? = null,

    @b_2("logo_url")
    val logoUrl: String? = null
)
