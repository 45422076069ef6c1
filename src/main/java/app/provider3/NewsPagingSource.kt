/*
 * Fetches one page of a news category through the repository's API and maps it into a ValsaLinList
 * for the NetworkBoundResource base. Each item becomes an article UI model or a live feed entry.
 * The page count is read from the next link and a total count is estimated from it. The disk path
 * always yields an empty list.
 */
package app.provider3

import androidx.lifecycle.j_2
import app.feed.BaseFeedItem
import app.feed.ValsaLinList
import app.fetch.NetworkBoundResource
import home.response.ValsaLinListResponse
import app.livefeed.LiveFeed
import app.livefeed.LiveFeedImage
import com.branelor.media.news.ui.model.NewsUI
import kotlinx.coroutines.flow.Flow
import app.di3.Resource
import retrofit2.Response

class NewsPagingSource(
    private val repository: NewsRepository,
    private val categoryId: Long,
    private val lastId: Long?,
    private val pageSize: Int?,
    private val pageNumber: Int?
) : NetworkBoundResource<ValsaLinList, ValsaLinListResponse, ValsaLinListResponse>() {

    /**
     * Exposes the base class's flow under a typed name.
     */
    val result: Flow<Resource<ValsaLinList>> get() = flow

    override fun isFetchAllowed(): Boolean = false

    override suspend fun fetchCloud(): Response<ValsaLinListResponse> {
        return repository.api.getFeed(
            categoryId,
            lastId,
            pageSize,
            pageNumber
        )
    }

    override fun fromCloud(o: ValsaLinListResponse?): ValsaLinList {
        val sources: List<BaseFeedItem> = o?.let {
            // Items whose source is exactly "article" become NewsUI. Any other source, including
            // null, becomes a LiveFeed with id 0 and 400x400 images when values are missing. A
            // null response or null items gives an empty list.
            it.items?.map { item ->
                if (item.source == "article") {
                    NewsUI(
                        j_2.A(item.id),
                        item.title ?: "",
                        item.content ?: "",
                        item.content_text ?: "",
                        item.time_ago ?: "",
                        item.author ?: "",
                        item.author_avatar ?: "",
                        item.cover_image ?: "",
                        item.link ?: "",
                        item.gallery_images ?: emptyList()
                    )
                } else {
                    LiveFeed(
                        item.id ?: 0L,
                        item.status ?: "",
                        item.author ?: "",
                        item.time_ago ?: "",
                        item.author_avatar ?: "",
                        item.live_feed_images?.map { livefeedImage ->
                            LiveFeedImage(
                                j_2.A(livefeedImage.id),
                                livefeedImage.url ?: "",
                                livefeedImage.alt_text ?: "",
                                livefeedImage.height ?: 400,
                                livefeedImage.width ?: 400
                            )
                        } ?: emptyList()
                    )
                }
            }
        } ?: emptyList()

        val pageInfo = o?.let { it.pagination }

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
            totalPages = last
        )

        // With 12 elements the total is 12. With 20 or more elements, it is 60 when totalPages is
        // 3 and 20 when totalPages is 1.
        valsaLinList.totalCount = if (valsaLinList.elements.size < 20) {
            valsaLinList.elements.size
        } else {
            if (valsaLinList.totalPages > 1) {
                20 * valsaLinList.totalPages
            } else {
                20
            }
        }

        return valsaLinList
    }

    override fun fromDisk(o: ValsaLinListResponse?): ValsaLinList {
        return ValsaLinList()
    }
}
