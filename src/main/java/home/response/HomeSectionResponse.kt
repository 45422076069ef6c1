/*
 * Top-level wrapper: an optional home feed, plus meta that defaults to an empty HomeMetaResponse.
 */
package home.response

import com.google.gson.annotations.SerializedName as b_2

data class HomeSectionResponse(

    @b_2("home")
    val home: HomeFeedResponse? = null,

    @b_2("meta")
    val meta: HomeMetaResponse = HomeMetaResponse()
)
