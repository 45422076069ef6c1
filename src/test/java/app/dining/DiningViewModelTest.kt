package app.dining

import android.content.Context
import android.os.Looper
import app.classmenu.remote.ClassSectionMenuApi
import app.di3.Resource
import app.dining2.DiningDataSourceFactory
import app.factories.IdentifiedNameFactory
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
import repository.RepositoryImpl

@RunWith(RobolectricTestRunner::class)
class DiningViewModelTest {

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
    fun listsTheMenusOfTheSelectedDiningSection() {
        val organizations = app.appComponent.organizationRepository()
        runBlocking {
            withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        }
        organizations.selectOrganization(12)
        organizations.selectTab(202)
        val repository = RepositoryImpl(
            app.appComponent.retrofitProvider.get().create(ClassSectionMenuApi::class.java))
        val viewModel = DiningViewModel(DiningDataSourceFactory(repository), organizations, IdentifiedNameFactory())

        viewModel.pagedList.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.pagedList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Tacos", "Pasta"), viewModel.pagedList.value!!.map { it!!.lunch })
    }
}
