package app.provider2

import app.response.PageResponse
import paging.PageMapper

/** Page info of the notifications feed: (last page, total count) from the response's meta links. */
class NotificationsMapper : PageMapper() {

    /**
     * Pair order: the last page first, then the total count.
     */
    fun pageInfo(meta: PageResponse?, count: Int, pageSize: Int): Pair<Int, Int> =
        mapPaging(meta, count, pageSize)
}
