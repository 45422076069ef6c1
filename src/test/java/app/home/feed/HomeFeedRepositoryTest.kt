package app.home.feed

import android.content.Context
import app.di3.Resource
import app.manager.ManagerFunctionsHolder
import app.network2.HomeService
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
class HomeFeedRepositoryTest {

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
    fun loadsTheSelectedSchoolsHomeFeed() = runBlocking {
        val organizations = app.appComponent.organizationRepository()
        withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        organizations.selectOrganization(11)
        val repository = HomeFeedRepository(
            app.appComponent.retrofitProvider.get().create(HomeService::class.java))

        val state = withTimeout(20_000) {
            repository.getAnnouncementsPaged().first { it !is Resource.ResourceLoading }
        }

        assertTrue(state is Resource.ResourceSuccess)
        val payload = state.data!!
        assertEquals("Southeast District Office", payload.meta.schoolName)
        assertEquals(listOf("Board Meeting"), payload.listEvents.map { it.title })
        assertEquals(listOf("article", "live_feed"), payload.listCombined.map { it.source })
        assertEquals("Fair", payload.listCombined[1].live_feed_images!!.single().alt_text)
        assertEquals(listOf("Pizza"), payload.listMenus.map { it.lunch })
    }
}
