/*
 * Runs the sign-in navigation graph in a plain AppCompatActivity against a SchoolPlatformServer
 * started for each test instance. setUp points both the manager preferences and the encrypted auth
 * preferences at that server before launch builds the nav host. Tests sign in either through the
 * form or by replaying the identity provider's form over OkHttp and feeding the resulting redirect
 * to the web view client. They then watch for MainActivity being started, for toasts, or for
 * destinations recorded by a listener. tearDown closes the app database and shuts the server down.
 */
package com.branelor.auth.login.ui

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.manager.ManagerFunctionsHolder
import backend.SchoolPlatformServer
import com.branelor.app.application.BlackHatApplication
import com.branelor.southeastky.R
import keystore.AndroidKeyStoreStandIn
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    /**
     * Started at construction. JUnit creates a new instance per test, so each test gets its own
     * server.
     */
    private val server = SchoolPlatformServer().start()
    private lateinit var app: BlackHatApplication
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment
    /**
     * Every destination id the controller reports, in order. It is cleared before the second
     * sign-in of the terms test.
     */
    private val destinations = mutableListOf<Int>()

    @Before
    fun setUp() {
        // Registered first, before the app component's encrypted preferences are opened below.
        AndroidKeyStoreStandIn.register()
        app = RuntimeEnvironment.getApplication() as BlackHatApplication
        // commit, not apply, writes synchronously, so the URLs are in place before launch.
        app.getSharedPreferences(ManagerFunctionsHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(ManagerFunctionsHolder.KEY_URL, server.url()).commit()
        app.appComponent.encryptedPreferences().prefs.edit().putString("auth_url", server.url())
            .putString("social_auth_url", server.url()).commit()
        launch()
    }

    // The sign-in graph in a plain activity, as the main screen hosts it.
    private fun launch() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, so the themed sign-in views can inflate.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        host = NavHostFragment.create(R.navigation.login_nav_graph)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Records destinations so a test can assert that a screen was never passed through, not
        // only that it is not current.
        host.navController.addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        idle()
    }

    @After
    fun tearDown() {
        // Reading writableDatabase opens the database if needed, so the close that follows always
        // has something to release.
        app.appComponent.blackHatDb().run { openHelper.writableDatabase; close() }
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 20 s, idling the main looper and sleeping 20 ms between checks so network
     * replies can land. On timeout it returns quietly, leaving the following assertion to fail.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    private fun currentDestination() = host.navController.currentDestination?.id

    private fun signIn(email: String, password: String) {
        // The login screen is the nav host's primary navigation fragment. The cast to
        // SignInBindingImpl is needed to reach loginButton.
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        val binding = login.binding()
        binding.usernameField.setText(email)
        binding.passwordField.setText(password)
        (binding as app.databinding.SignInBindingImpl).loginButton.performClick()
    }

    /**
     * peekNextStartedActivity reads the started intent without consuming it, so the check can run
     * repeatedly.
     */
    private fun mainActivityStarted() =
        shadowOf(activity).peekNextStartedActivity()?.component?.className == "com.branelor.app.main.activity.MainActivity"

    @Test
    fun signingInWithASeedUserStoresTheSessionAndLeadsOn() {
        signIn("student@southeast.example", "Student#2024")
        waitUntil { mainActivityStarted() }

        assertTrue(mainActivityStarted())
        // Leading on also finishes the sign-in activity.
        assertTrue(activity.isFinishing)
        assertFalse(app.appComponent.authRepository().accessToken().isNullOrBlank())
    }

    // A request of the web view for [url], as it makes when a page redirects.
    private fun redirectRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun signingInOnTheIdentityProvidersPageStoresTheSessionAndLeadsOn() {
        val binding = (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding()
        (binding as app.databinding.SignInBindingImpl).googleCard.performClick()
        idle()
        // The provider card loads the provider's page into the web view, and its URL must be on
        // the test server.
        val page = shadowOf(binding.webView).lastLoadedUrl
        assertTrue(page.startsWith(server.url()))

        // The web view's part, over HTTP: the identity provider's sign-in form, sent with a seed user's password.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val form = http.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        // The form's action attribute is taken with a regex and resolved against the page URL, so
        // a relative action becomes absolute.
        val action = page.toHttpUrl().resolve(Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1])!!
        val fields = FormBody.Builder().add("user[email]", "student@southeast.example")
            .add("user[password]", "Student#2024").build()
        // Redirects are not followed, so the Location header is exactly the redirect the web view
        // would receive.
        val redirect = http.newCall(Request.Builder().url(action).post(fields).build()).execute()
            .use { it.header("Location")!! }

        val client = binding.webView.webViewClient
        // The client must let the web view load the redirect (returns false). onPageFinished is
        // then called by hand with the same URL, as the web view would after loading it.
        assertFalse(client.shouldOverrideUrlLoading(binding.webView, redirectRequest(redirect)))
        client.onPageFinished(binding.webView, redirect)
        waitUntil { mainActivityStarted() }

        assertTrue(mainActivityStarted())
        // The stored access token must equal the token carried as a query parameter of the
        // redirect.
        assertEquals(redirect.toHttpUrl().queryParameter("auth._token.branelor"),
            app.appComponent.authRepository().accessToken())
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        signIn("student@southeast.example", "wrong")
        // The failure reaches the user as a toast, while the screen stays on login and
        // MainActivity is not started.
        waitUntil { ShadowToast.getLatestToast() != null }

        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, currentDestination())
        assertFalse(mainActivityStarted())
    }

    @Test
    fun aPasswordResetForASeedAddressShowsTheSuccess() {
        val binding = (host.childFragmentManager.primaryNavigationFragment as LoginFragment).binding() as app.databinding.SignInBindingImpl
        binding.emailField.setText("parent@southeast.example")
        binding.forgotPasswordButton.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }

        assertEquals("If the email is registered, a link to reset the password has been sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun termsOfUseAcceptedOnceAreNotAskedAgain() {
        signIn("parent@southeast.example", "Parent#2024")
        // The first sign-in of this parent account stops at the terms screen.
        waitUntil { currentDestination() == R.id.termsOfUseFragment }
        assertEquals(R.id.termsOfUseFragment, currentDestination())

        val terms = host.childFragmentManager.primaryNavigationFragment as TermsOfUseFragment
        // Scrolled to the end of the terms (the web view's content, empty here, ends at the top).
        terms.binding().termsWebView.scrollTo(0, 1)
        idle()
        // reachedEnd must be true after the scroll, before accept is tapped.
        assertEquals(true, terms.viewModel.reachedEnd.value)
        terms.binding().acceptButton.performClick()
        waitUntil { mainActivityStarted() }
        assertTrue(mainActivityStarted())

        // A new activity and nav host model the next app start. The cleared destination list then
        // shows whether terms were passed through on the second sign-in.
        launch()
        destinations.clear()
        signIn("parent@southeast.example", "Parent#2024")
        waitUntil { mainActivityStarted() }

        assertTrue(mainActivityStarted())
        assertFalse(R.id.termsOfUseFragment in destinations)
    }
}
