package pages.api

import em.b_2
import page.model.Page

data class PagesResponse(
    @b_2("pages") val pages: List<Page>? = null
)
