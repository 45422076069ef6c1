/*
 * Loads school 11's home feed through a HomeFeedRepository built on the app's Retrofit
 * HomeService. It takes the first Resource that is not loading, allowing 20 seconds. The
 * assertions fix the payload's shape: the meta school name, events, combined items in source order
 * with one live feed image, and menus.
 */
package app.home.feed

import app.di3.Resource
import app.network2.HomeService
import backend.StandInTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedRepositoryTest : StandInTest() {

    @Test
    fun loadsTheSelectedSchoolsHomeFeed() = runBlocking {
        val organizations = select(11)
        // The service comes from the app component's Retrofit instance, so requests go to the same
        // test server the selected school is served from.
        val repository = HomeFeedRepository(
            app.appComponent.retrofitProvider.get().create(HomeService::class.java))

        // withTimeout throws instead of hanging if the flow never settles.
        val state = withTimeout(20_000) {
            repository.getAnnouncementsPaged().first { it !is Resource.ResourceLoading }
        }

        assertTrue(state is Resource.ResourceSuccess)
        val payload = state.data!!
        assertEquals("Southeast District Office", payload.meta.schoolName)
        assertEquals(listOf("Board Meeting"), payload.listEvents.map { it.title })
        // The combined list mixes sources, and order matters: the live_feed item sits at index 1,
        // which the image check relies on.
        assertEquals(listOf("article", "live_feed"), payload.listCombined.map { it.source })
        assertEquals("Fair", payload.listCombined[1].live_feed_images!!.single().alt_text)
        assertEquals(listOf("Pizza"), payload.listMenus.map { it.lunch })
    }
}
