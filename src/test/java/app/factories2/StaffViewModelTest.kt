package app.factories2

import android.content.Context
import android.os.Looper
import app.di3.Resource
import app.directories.DirectoryApi
import app.directories.DirectoryRepository
import app.factories.IdentifiedNameFactory
import app.manager.ManagerFunctionsHolder
import app.providers.PagedFeedMapper
import app.providers3.StaffDataMapper
import app.providers3.StaffMemberViewModel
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

@RunWith(RobolectricTestRunner::class)
class StaffViewModelTest {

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
    fun listsTheStaffOfTheSelectedDirectorySection() {
        val organizations = app.appComponent.organizationRepository()
        runBlocking {
            withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        }
        organizations.selectOrganization(12)
        organizations.selectTab(201)
        val repository = DirectoryRepository(
            app.appComponent.retrofitProvider.get().create(DirectoryApi::class.java), PagedFeedMapper())
        val viewModel = StaffViewModel(
            organizations, StaffMemberViewModel(repository, StaffDataMapper()), IdentifiedNameFactory())

        viewModel.staffList.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.staffList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Alice Moore", "Ben Ortiz"), viewModel.staffList.value!!.map { it!!.fullName })
        assertEquals("Math Teacher", viewModel.staffList.value!![1]!!.title)
    }
}
