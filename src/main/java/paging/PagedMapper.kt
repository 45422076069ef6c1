package paging

import app.response.PageResponse

open class PagedMapper : PageMapper() {

    // Page info of the page at [offset]: without a "last" link no page after it is known, so it is the last;
    // with one, the page's own size stands for the page size
    fun calculatePage(meta: PageResponse?, count: Int, offset: Int): Pair<Int, Int> =
        if (meta?.links?.last == null) Pair(maxOf(offset, 1), count) else mapPaging(meta, count, count)
}
