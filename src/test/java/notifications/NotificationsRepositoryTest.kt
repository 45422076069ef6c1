/*
 * Pages through the notifications of the section chosen by select(12, 203), using a
 * NotificationsRepository over the app's Retrofit NotificationsApi. The first non-loading state of
 * a NotificationsPagingSource must be a success carrying the page's messages, the first date
 * formatted as "Mar 14", and the total page count.
 */
package notifications

import app.di3.Resource
import app.provider2.NotificationsMapper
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
class NotificationsRepositoryTest : StandInTest() {

    @Test
    fun loadsAPageOfTheSelectedSectionsNotifications() = runBlocking {
        val organizations = select(12, 203)
        val repository = NotificationsRepository(
            app.appComponent.retrofitProvider.get().create(NotificationsApi::class.java), NotificationsMapper())

        val state = withTimeout(20_000) {
            // The first emission that is not loading is taken, so both a success and an error end
            // the wait.
            NotificationsPagingSource(repository, 2, 1).flow.first { it !is Resource.ResourceLoading }
        }

        assertTrue(state is Resource.ResourceSuccess)
        val page = state.data!!
        assertEquals(
            listOf("School closes early on Friday.", "Picture day is moved to next week."),
            page.notifications.map { it.message })
        assertEquals("Mar 14", page.notifications[0].date)
        assertEquals(2, page.totalPages)
    }
}
