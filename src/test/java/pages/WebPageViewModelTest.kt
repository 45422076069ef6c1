package pages

import android.content.Context
import android.os.Looper
import app.di3.Resource
import app.manager.ManagerFunctionsHolder
import backend.SchoolPlatformServer
import com.branelor.app.application.BlackHatApplication
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pages.adapter.PagesPagingSource
import pages.adapter.PagesRepository
import pages.api.PagesApi

@RunWith(RobolectricTestRunner::class)
class WebPageViewModelTest {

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
    fun loadsTheSectionsPagesAndShowsTheFirstOne() = runBlocking {
        val organizations = app.appComponent.organizationRepository()
        withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        organizations.selectOrganization(11)
        organizations.selectTab(105)
        val viewModel = WebPageViewModel(
            PagesRepository(app.appComponent.retrofitProvider.get().create(PagesApi::class.java)), organizations)
        viewModel.pageToLoad.observeForever { }

        withTimeout(20_000) { PagesPagingSource(viewModel.repository).flow.collect(PagesFlowCollector(viewModel, null)) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("About Us", "Enrollment"), viewModel.pages.value?.map { it.name })
        assertEquals(false, viewModel.isLoading.value)
        assertEquals("<h1>About Southeast District</h1><p>Serving our community since 1911.</p>", viewModel.pageToLoad.value)
    }
}
