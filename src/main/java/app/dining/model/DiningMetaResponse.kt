package app.dining.model

import app.response.PageResponse
import em.b_2

data class DiningMetaResponse (
    @b_2("queries")
    val queries: List<Any>? = null,
    @b_2("disclaimer")
    val disclaimer: DisclaimerResponse? = null
    ): PageResponse()
