package home.response

import em.b_2

data class HomeSectionResponse(

    @b_2("home")
    val home: HomeFeedResponse? = null,

    @b_2("meta")
    val meta: HomeMetaResponse = HomeMetaResponse()
)
