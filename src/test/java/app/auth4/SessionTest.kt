package app.auth4

import org.robolectric.RuntimeEnvironment
import app.auth.mapping.AuthTokenMapper
import app.auth2.AppAuthenticator
import app.client.ClientApi
import app.di3.EncryptedPreferences
import app.di3.Resource
import backend.AuthEndpoints
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private val endpoints = AuthEndpoints()
    private val server = MockWebServer()
    private lateinit var repository: AuthRepository
    private lateinit var clientApi: ClientApi

    @Before
    fun setUp() {
        server.dispatcher = endpoints
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        AndroidKeyStoreStandIn.register()
        val preferences = EncryptedPreferences(RuntimeEnvironment.getApplication())
        val baseUrl = server.url("/").toString()
        val interceptor = AuthInterceptor(baseUrl)
        val authApi = retrofit(baseUrl, OkHttpClient.Builder().addInterceptor(interceptor).build()).create(AuthApi::class.java)
        repository = AuthRepository(authApi, AuthTokenMapper(), preferences, interceptor, 3233)
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .authenticator(AppAuthenticator(repository))
            .build()
        clientApi = retrofit(baseUrl, client).create(ClientApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // The seed's session of the student: its id token has expired, its refresh token is valid.
        repository.saveIdToken("expired-id-token-601")
        repository.saveRefreshToken("seed-refresh-token-601")

        val response = clientApi.getWhoAmI()

        assertEquals(200, response.code())
        assertEquals("student@southeast.example", response.body()!!.email)
        assertNotEquals("expired-id-token-601", repository.accessToken())
        assertEquals(listOf("/v1/whoami", "/oauth/token", "/v1/whoami"), List(3) { server.takeRequest().path })
    }

    @Test
    fun aFailedRefreshSignsOut() = runBlocking {
        repository.saveIdToken("expired-id-token-601")
        repository.saveRefreshToken("revoked-refresh-token")

        val response = clientApi.getWhoAmI()

        assertEquals(401, response.code())
        assertNull(repository.accessToken())
    }

    @Test
    fun logoutDeletesTheDeviceTokenAndClearsTheSession() = runBlocking {
        val signIn = LoginSource(repository, "parent@southeast.example", "Parent#2024").flow
            .filter { it !is Resource.ResourceLoading }.first()
        assertTrue(signIn is Resource.ResourceSuccess)
        val userId = "urn:branelor:global:sso:user:501"
        repository.userIdState.value = userId
        repository.userIdFromUrnState.value = userId.substringAfter("urn:branelor:global:sso:user:")
        repository.registerPushToken(repository.session.value, "fcm-device-token")
        repeat(100) { if (endpoints.deviceTokens["501"].isNullOrEmpty()) Thread.sleep(20) }
        assertEquals(listOf("fcm-device-token"), endpoints.deviceTokens["501"])

        LogoutCoroutine(repository, null).invoke(this)

        assertEquals(emptyList<String>(), endpoints.deviceTokens["501"])
        assertNull(repository.accessToken())
        assertEquals("", repository.encryptedPreferences.prefs.getString("refresh_token", null).orEmpty())
        assertEquals("", repository.sso.value)
        assertEquals(Resource.ResourceError::class, repository.sessionStatus.value::class)
    }

    @Test
    fun signingInWithASeedUserStoresTheSession() = runBlocking {
        val result = LoginSource(repository, "parent@southeast.example", "Parent#2024").flow
            .filter { it !is Resource.ResourceLoading }.first()

        assertTrue(result is Resource.ResourceSuccess)
        assertEquals(result.data!!.idToken, repository.accessToken())
        assertEquals("parent@southeast.example", repository.userState.value.email)
        assertTrue(repository.isTermsOfUsePending())
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() = runBlocking {
        val result = LoginSource(repository, "parent@southeast.example", "wrong").flow
            .filter { it !is Resource.ResourceLoading }.first()

        assertTrue(result is Resource.ResourceError)
        assertEquals("Invalid email or password.", result.message)
        assertNull(repository.accessToken())
    }

    @Test
    fun theResetRequestReachesTheStandIn() = runBlocking {
        val results = mutableListOf<Resource<Any>>()
        kotlinx.coroutines.flow.flow(ResetPasswordRequest(repository, "parent@southeast.example", null))
            .collect { results += it }

        assertTrue(results.last() is Resource.ResourceSuccess)
        assertEquals(listOf("parent@southeast.example"), endpoints.passwordResets)
    }

    @Test
    fun aResetWithAnEmptyEmailIsRefused() = runBlocking {
        val results = mutableListOf<Resource<Any>>()
        kotlinx.coroutines.flow.flow(ResetPasswordRequest(repository, "", null)).collect { results += it }

        assertEquals(422, (results.last() as Resource.ResourceError).code)
        assertEquals(emptyList<String>(), endpoints.passwordResets)
    }

    @Test
    fun acceptedTermsOfUseAreNotAskedAgain() = runBlocking {
        LoginSource(repository, "parent@southeast.example", "Parent#2024").flow
            .filter { it !is Resource.ResourceLoading }.first()
        assertTrue(repository.isTermsOfUsePending())

        repository.acceptTerms()
        LoginSource(repository, "parent@southeast.example", "Parent#2024").flow
            .filter { it !is Resource.ResourceLoading }.first()

        assertTrue(!repository.isTermsOfUsePending())
    }

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
