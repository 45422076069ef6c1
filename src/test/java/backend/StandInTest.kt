package backend

import android.content.Context
import app.auth4.LoginSource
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
import org.robolectric.shadows.ShadowLooper

/** Runs the program against the backend stand-in: the start's settings point at it, as a real install's point at the district's servers. */
abstract class StandInTest {

    /** Seconds the stand-in's clock is ahead of the real one: moved on, issued tokens expire. */
    protected var clockAhead = 0L
    protected val server = SchoolPlatformServer(clock = { System.currentTimeMillis() / 1000 + clockAhead }).start()
    protected lateinit var app: BlackHatApplication

    @Before
    fun pointTheProgramAtTheStandIn() {
        // Registered before the encrypted preferences below are used.
        AndroidKeyStoreStandIn.register()
        app = RuntimeEnvironment.getApplication() as BlackHatApplication
        // commit(), not apply(), so the addresses are written before the program reads them.
        app.getSharedPreferences(ManagerFunctionsHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(ManagerFunctionsHolder.KEY_URL, server.url()).commit()
        val urls = app.appComponent.encryptedPreferences().prefs.edit()
        listOf("auth_url", "files_url", "forms_url", "chat_url", "social_auth_url").forEach { urls.putString(it, server.url()) }
        urls.commit()
    }

    /** Signs in as the sign-in screen does: `oauth/token` with the user's credentials, then whoami, the client's settings and the wards. */
    protected fun signIn(email: String = "parent@southeast.example", password: String = "Parent#2024") {
        val token = runBlocking {
            withTimeout(20_000) {
                LoginSource(app.appComponent.authRepository(), email, password).flow.first { it !is Resource.ResourceLoading }
            }
        }
        check(token is Resource.ResourceSuccess) { "sign-in refused: ${token.message}" }
        val login = app.appComponent.loginViewModelProvider.get()
        login.initAppInfo(email)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds; the check after it fails when whoami, the settings or the
        // wards never arrived.
        while (login.loginCompleted.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        checkNotNull(login.loginCompleted.value) { "the session's user, settings and wards didn't load" }
    }

    @After
    fun stopTheStandIn() {
        // A background query may still be opening the database: Room's close() would wait for it while holding the
        // lock its opening needs, so the opening is awaited first, outside that lock.
        app.appComponent.blackHatDb().run { openHelper.writableDatabase; close() }
        server.shutdown()
    }

    /** Loads the district as the start does and selects a school and, if given, one of its sections. */
    protected fun select(school: Long, section: Long? = null): OrganizationRepository {
        val organizations = app.appComponent.organizationRepository()
        runBlocking {
            // Only a success ends the wait, so a failing fetch ends in the 20 second timeout.
            withTimeout(20_000) { organizations.fetchOrganizations().first { it is Resource.ResourceSuccess } }
        }
        organizations.selectOrganization(school)
        // A section is selected only when one is given.
        section?.let { organizations.selectTab(it) }
        return organizations
    }
}
