package backend

import android.content.Context
import app.di3.Resource
import app.factories.usecase.OrganizationRepository
import app.manager.ManagerFunctionsHolder
import com.branelor.app.application.BlackHatApplication
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/** Runs the program against the backend stand-in: the start's settings point at it, as a real install's point at the district's servers. */
abstract class StandInTest {

    protected val server = SchoolPlatformServer().start()
    protected lateinit var app: BlackHatApplication

    @Before
    fun pointTheProgramAtTheStandIn() {
        AndroidKeyStoreStandIn.register()
        app = RuntimeEnvironment.getApplication() as BlackHatApplication
        app.getSharedPreferences(ManagerFunctionsHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(ManagerFunctionsHolder.KEY_URL, server.url()).commit()
    }

    @After
    fun stopTheStandIn() {
        app.appComponent.blackHatDb().close()
        server.shutdown()
    }

    /** Loads the district as the start does and selects a school and, if given, one of its sections. */
    protected fun select(school: Long, section: Long? = null): OrganizationRepository {
        val organizations = app.appComponent.organizationRepository()
        runBlocking {
            withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        }
        organizations.selectOrganization(school)
        section?.let { organizations.selectTab(it) }
        return organizations
    }
}
