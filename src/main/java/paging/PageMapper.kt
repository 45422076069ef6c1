package paging

import app.response.PageResponse

open class PageMapper {

    // Page info of a paged response as (last page, total count). The last page is the page_no of
    // the "last" link; without links a full page means that one more page may follow.
    fun mapPaging(meta: PageResponse?, count: Int, pageSize: Int): Pair<Int, Int> {
        val lastLink = meta?.links?.last
        // For example, a last link ?page_no=5 with pageSize 20 and count 20 gives lastPage 5 and
        // total max(20, 100) = 100.
        val lastPage = lastLink?.let { PAGE_NO.find(it)?.groupValues?.get(1)?.toIntOrNull() }
            ?: if (lastLink == null && pageSize > 0 && count >= pageSize) 2 else 1
        val totalCount = if (lastPage <= 1) count else maxOf(count, lastPage * pageSize)
        return Pair(lastPage, totalCount)
    }

    private companion object {
        val PAGE_NO = Regex("[?&]page_no=(\\d+)")
    }
}
