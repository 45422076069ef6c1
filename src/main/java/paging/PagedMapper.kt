package paging

import app.response.PageResponse

open class PagedMapper : PageMapper() {

    // Page info of the page at [offset]; the page's own size stands for the page size
    fun calculatePage(meta: PageResponse?, count: Int, offset: Int): Pair<Int, Int> =
        mapPaging(meta, count, count)
}
