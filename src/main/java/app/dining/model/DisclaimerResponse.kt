package app.dining.model

import em.b_2

data class DisclaimerResponse (
    @b_2("fda_statement")
    val fdaStatement: String? = null,
    @b_2("mobile_link_text")
    val mobileLinkText: String? = null
    )
