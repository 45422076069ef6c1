package notifications

import android.content.Context
import app.di3.Resource
import app.manager.ManagerFunctionsHolder
import app.provider2.NotificationsMapper
import backend.SchoolPlatformServer
import com.branelor.app.application.BlackHatApplication
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {

    private val server = SchoolPlatformServer().start()
    private lateinit var app: BlackHatApplication

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.register()
        app = RuntimeEnvironment.getApplication() as BlackHatApplication
        app.getSharedPreferences(ManagerFunctionsHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(ManagerFunctionsHolder.KEY_URL, server.url()).commit()
    }

    @After
    fun tearDown() {
        app.appComponent.blackHatDb().close()
        server.shutdown()
    }

    @Test
    fun loadsAPageOfTheSelectedSectionsNotifications() = runBlocking {
        val organizations = app.appComponent.organizationRepository()
        withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        organizations.selectOrganization(11)
        organizations.selectTab(101)
        val repository = NotificationsRepository(
            app.appComponent.retrofitProvider.get().create(NotificationsApi::class.java), NotificationsMapper())

        val state = withTimeout(20_000) {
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
