package app.provider3

import androidx.lifecycle.j_2
import app.feed.BaseFeedItem
import app.feed.ValsaLinList
import app.fetch.NetworkBoundResource
import app.session.Connection
import app.livefeed.LiveFeed
import app.livefeed.LiveFeedImage
import com.branelor.media.news.ui.model.NewsUI

class NewsPagingSource(
    private val repository: NewsRepository,
    private val categoryId: Long,
    private val lastId: Long?,
    private val pageSize: Int?,
    private val pageNumber: Int?
) : NetworkBoundResource() {

    override suspend fun fetchPage(): Any? {
        return repository.api.getFeed(
            categoryId,
            lastId,
            pageSize,
            pageNumber
        )
    }

    override fun load(o: Any?): ValsaLinList {
        val sources: List<BaseFeedItem> = (o as Connection?)?.let {
            it.items?.map { item ->
                if (item.type == "article") {
                    NewsUI(
                        j_2.A(item.id),
                        item.title ?: "",
                        item.category ?: "",
                        item.coverImage ?: "",
                        item.publishedAt ?: "",
                        item.author ?: "",
                        item.body ?: "",
                        item.description ?: "",
                        item.imageUrl ?: "",
                        item.documents ?: emptyList()
                    )
                } else {
                    LiveFeed(
                        item.id ?: 0L,
                        item.message ?: "",
                        item.author ?: "",
                        item.publishedAt ?: "",
                        item.body ?: "",
                        item.images?.map { livefeedImage ->
                            LiveFeedImage(
                                j_2.A(livefeedImage.id),
                                livefeedImage.url ?: "",
                                livefeedImage.caption ?: "",
                                livefeedImage.width ?: 400,
                                livefeedImage.height ?: 400
                            )
                        } ?: emptyList()
                    )
                }
            }
        } ?: emptyList()

        val pageInfo = (o as Connection?)?.let { it.pagination }

        // The page number is read from the "page_no" query parameter of the link
        val last = pageInfo?.links?.next?.takeIf {
            it.isNotEmpty()
        }?.let {
            it.substringAfter("page_no=")
                .substringBefore("&")
                .toInt()
        } ?: "1".toInt()

        val valsaLinList = ValsaLinList(
            elements = sources,
            page = last
        )

        valsaLinList.totalCount = if (valsaLinList.elements.size < 20) {
            valsaLinList.elements.size
        } else {
            if (valsaLinList.page > 1) {
                20 * valsaLinList.page
            } else {
                20
            }
        }

        return valsaLinList
    }

    override fun getRefreshKey(o: Any?): ValsaLinList {
        return ValsaLinList()
    }
}
