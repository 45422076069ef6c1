/*
 * Builds the home dashboard stream of the selected school from the home service's single response.
 * getAnnouncementsPaged wraps that call in a NetworkBoundResource, and map turns the raw
 * HomeSectionResponse into one FeedPayload holding events, combined feed posts, dining menus and
 * the school's meta.
 */
package app.home.feed

import app.di3.Resource
import app.fetch.NetworkBoundResource
import app.network2.HomeService
import events.EventItem
import feed.model.FeedPayload
import feed.model.Meta
import feed.model.ValsaLin
import home.response.HomeSectionResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import menu.Menu
import retrofit2.Response

/**
 * The selected school's home dashboard: its coming events, the latest posts of the combined feed and the
 * dining menus, read from `home.json` of the school.
 */
class HomeFeedRepository @Inject constructor(private val homeService: HomeService) {

    fun getAnnouncementsPaged(): Flow<Resource<FeedPayload>> =
        object : NetworkBoundResource<FeedPayload, FeedPayload, HomeSectionResponse>() {

            // Returns false on every call; whether fetchCloud and fromCloud still run is up to
            // NetworkBoundResource.
            override fun isFetchAllowed(): Boolean = false

            // A missing disk value becomes an empty FeedPayload, so consumers never get null from
            // here.
            override fun fromDisk(disk: FeedPayload?): FeedPayload = disk ?: FeedPayload()

            override fun fromCloud(cloud: HomeSectionResponse?): FeedPayload = map(cloud)

            override suspend fun fetchCloud(): Response<HomeSectionResponse> = homeService.getHome()
        }.flow

    /**
     * Safe with nulls at every level: a null response or home gives three empty lists and a Meta
     * of two empty strings. Inside the lists a missing id becomes 0, a missing string becomes
     * empty and a missing all_day becomes false. For example, an event with a null id and a null
     * title maps to eventId 0 and title "".
     */
    private fun map(response: HomeSectionResponse?): FeedPayload {
        val home = response?.home
        return FeedPayload(
            listEvents = home?.events.orEmpty().map {
                EventItem(
                    eventId = it.id ?: 0L,
                    title = it.title.orEmpty(),
                    venue = it.venue.orEmpty(),
                    description = it.description.orEmpty(),
                    allDay = it.all_day ?: false,
                    formattedStart = it.formatted_start.orEmpty(),
                    formattedEnd = it.formatted_end.orEmpty(),
                    latitude = it.latitude.orEmpty(),
                    longitude = it.longitude.orEmpty(),
                    customSectionId = it.custom_section_id ?: 0L
                )
            },
            listCombined = home?.valsaLin.orEmpty().map {
                // ValsaLin is built from positional arguments, so this order must match its
                // constructor's parameter order.
                ValsaLin(
                    it.id ?: 0L,
                    it.title.orEmpty(),
                    it.content.orEmpty(),
                    it.content_text.orEmpty(),
                    it.status.orEmpty(),
                    it.time_ago.orEmpty(),
                    it.author.orEmpty(),
                    it.author_avatar.orEmpty(),
                    it.cover_image.orEmpty(),
                    it.link.orEmpty(),
                    it.source.orEmpty(),
                    it.live_feed_images.orEmpty(),
                    it.gallery_images.orEmpty(),
                    it.image_large.orEmpty()
                )
            },
            listMenus = home?.menus.orEmpty().map {
                // Apart from id, the menu fields are passed through unchanged, with no defaults
                // applied.
                Menu(
                    id = it.id ?: 0L,
                    name = it.name,
                    breakfast = it.breakfast,
                    lunch = it.lunch,
                    dinner = it.dinner,
                    date = it.date,
                    month = it.month,
                    dayOfWeek = it.dayOfWeek,
                    dayOfMonth = it.dayOfMonth
                )
            },
            meta = Meta(
                schoolName = response?.meta?.schoolName.orEmpty(),
                logoUrl = response?.meta?.logoUrl.orEmpty()
            )
        )
    }
}
