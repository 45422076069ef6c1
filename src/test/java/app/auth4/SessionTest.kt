/*
 * Tests sign-in, token refresh, logout and password reset through the app's auth repository,
 * against the server the base class provides. Each test runs inside runBlocking and checks both
 * the returned result and what the server or repository kept. clockAhead moves time forward so
 * that a saved token has expired.
 */
package app.auth4

import app.di3.Resource
import backend.StandInTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest : StandInTest() {

    /**
     * A getter, so each use reads the repository from the current app component.
     */
    private val repository get() = app.appComponent.authRepository()

    @Test
    fun anUnknownUserIsRefused() = runBlocking {
        // The flow emits loading first. first skips that state and takes the final error, after
        // which no access token may be stored.
        val result = LoginSource(repository, "nobody@southeast.example", "Parent#2024").flow
            .first { it !is Resource.ResourceLoading }

        assertEquals("Invalid email or password.", (result as Resource.ResourceError).message)
        assertNull(repository.accessToken())
    }

    @Test
    fun aTokenPastItsLifetimeIsRefreshedAndTheCallRetried() = runBlocking {
        signIn("student@southeast.example", "Student#2024")
        val token = repository.accessToken()
        // Moving the clock ahead by 7200 expires the saved token, so the call has to refresh it
        // first. The call then succeeds with a new token.
        clockAhead = 7200

        val response = app.appComponent.clientApiProvider.get().getWhoAmI()

        assertEquals(200, response.code())
        assertEquals("student@southeast.example", response.body()!!.email)
        assertNotEquals(token, repository.accessToken())
    }

    @Test
    fun aRefusedRefreshSignsOut() = runBlocking {
        signIn("student@southeast.example", "Student#2024")
        // Replacing the refresh token with one the server refuses makes the refresh fail. The call
        // then returns 401 and the access token is cleared.
        repository.saveRefreshToken("revoked-refresh-token")
        clockAhead = 7200

        val response = app.appComponent.clientApiProvider.get().getWhoAmI()

        assertEquals(401, response.code())
        assertNull(repository.accessToken())
    }

    @Test
    fun logoutDeletesTheDeviceTokenAndClearsTheSession() = runBlocking {
        signIn()
        repository.registerPushToken(repository.userIdState.value, "fcm-device-token")
        // Registration finishes asynchronously, so the test polls up to 100 times, 20 ms apart,
        // until the server records the token for user 501.
        repeat(100) { if (server.auth.deviceTokens["501"].isNullOrEmpty()) Thread.sleep(20) }
        assertEquals(listOf("fcm-device-token"), server.auth.deviceTokens["501"])

        // Logout removes the device token on the server and clears the access token, the stored
        // refresh token, the sso value and the session status.
        LogoutCoroutine(repository, null).invoke(this)

        assertEquals(emptyList<String>(), server.auth.deviceTokens["501"])
        assertNull(repository.accessToken())
        assertEquals("", repository.encryptedPreferences.prefs.getString("refresh_token", null).orEmpty())
        assertEquals("", repository.sso.value)
        assertEquals(Resource.ResourceError::class, repository.sessionStatus.value::class)
    }

    @Test
    fun theResetRequestReachesTheStandIn() = runBlocking {
        val results = mutableListOf<Resource<Any>>()
        flow(ResetPasswordRequest(repository, "parent@southeast.example", null)).collect { results += it }

        assertTrue(results.last() is Resource.ResourceSuccess)
        assertEquals(listOf("parent@southeast.example"), server.auth.passwordResets)
    }

    @Test
    fun aResetWithAnEmptyEmailIsRefused() = runBlocking {
        val results = mutableListOf<Resource<Any>>()
        // An empty email is refused with 422 and never reaches the server's list of reset
        // requests.
        flow(ResetPasswordRequest(repository, "", null)).collect { results += it }

        assertEquals(422, (results.last() as Resource.ResourceError).code)
        assertEquals(emptyList<String>(), server.auth.passwordResets)
    }
}
