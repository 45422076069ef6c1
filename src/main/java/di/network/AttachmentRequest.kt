/*
 * Loads one page of the live feed through the repository's API and maps the response into
 * LiveFeedList. fromDisk returns an empty list and isFetchAllowed returns false; the base
 * NetworkBoundResource decides how these are used. The Resource stream it builds is exposed as
 * result. fromCloud replaces every missing field with zero or an empty string, so the mapped items
 * never hold nulls.
 */
package di.network

import app.di3.Resource
import app.fetch.NetworkBoundResource
import app.livefeed.LiveFeed
import app.livefeed.LiveFeedImage
import app.livefeed.LiveFeedList
import kotlinx.coroutines.flow.Flow
import livefeed.LiveFeedListResponse
import paging.PageMapper
import retrofit2.Response

/** One page of the live feed, optionally narrowed to the filter [filterId]. */
class AttachmentRequest(
    private val repository: AttachmentRepository,
    private val pageSize: Int,
    private val filterId: Long?,
    private val page: Int
) : NetworkBoundResource<LiveFeedList, LiveFeedListResponse, LiveFeedListResponse>() {

    /**
     * Exposes the flow built by NetworkBoundResource.
     */
    val result: Flow<Resource<LiveFeedList>> get() = flow

    override fun isFetchAllowed(): Boolean = false

    override fun fromDisk(disk: LiveFeedListResponse?): LiveFeedList = LiveFeedList()

    override fun fromCloud(cloud: LiveFeedListResponse?): LiveFeedList {
        // A null response or null liveFeed gives an empty list. Posts and images lacking an id get
        // 0L.
        val items = cloud?.liveFeed.orEmpty().map { post ->
            LiveFeed(
                id = post.id ?: 0L,
                status = post.status.orEmpty(),
                author = post.author.orEmpty(),
                time_ago = post.time_ago.orEmpty(),
                avatar = post.avatar.orEmpty(),
                live_feed_images = post.live_feed_images.orEmpty().map { image ->
                    LiveFeedImage(
                        id = image.id ?: 0L,
                        url = image.url.orEmpty(),
                        alt_text = image.alt_text.orEmpty(),
                        height = image.height ?: 0,
                        width = image.width ?: 0
                    )
                }
            )
        }
        // PageMapper receives the response meta, the mapped item count and the page size, and
        // returns the two totals. A response without posts passes 0 as the count.
        val (totalPages, totalCount) = PageMapper().mapPaging(cloud?.meta, items.size, pageSize)
        return LiveFeedList(items, totalPages, totalCount)
    }

    /**
     * A null filterId requests the feed without narrowing it to a filter.
     */
    override suspend fun fetchCloud(): Response<LiveFeedListResponse> =
        repository.api.getLiveFeeds(filterId, page, pageSize)
}
