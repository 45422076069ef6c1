/*
 * Keeps the signed-in session in memory and in EncryptedPreferences. The id token, refresh token,
 * user id and device token are stored there, and StateFlows mirror them for observers, with
 * several public names pointing at the same flow. Saving an id token also hands it to
 * AuthInterceptor and decodes the user from it, and clearSession undoes all of these at once. Push
 * registration runs on the repository's own IO scope without the caller waiting.
 */
package app.auth4

import android.util.Base64
import app.auth.mapping.AuthTokenMapper
import app.auth3.AuthServiceUser
import app.di3.EncryptedPreferences
import app.di3.Resource
import app.fetch.getResource
import com.branelor.auth.provider.repository.models.RecordDeviceBody
import com.branelor.auth.provider.repository.models.TermsOfUseDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The signed-in session: the tokens of the identity provider (kept in [EncryptedPreferences]),
 * the user they belong to, the sign-in and session states, and the calls of [AuthApi].
 */
class AuthRepository(
    val api: AuthApi,
    val tokenMapper: AuthTokenMapper,
    val encryptedPreferences: EncryptedPreferences,
    private val authInterceptor: AuthInterceptor,
    val clientId: Int?
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later push registrations
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts as loading(false) and becomes success only when a non-blank id token is saved;
     * loginState and authStatus are this same flow.
     */
    val loginResult = MutableStateFlow<Resource<Boolean>>(Resource.ResourceLoading(false))
    val loginState: StateFlow<Resource<Boolean>> = loginResult
    val authStatus: StateFlow<Resource<Boolean>> = loginResult

    private val sessionState = MutableStateFlow<Resource<Boolean>>(Resource.ResourceLoading(false))
    val sessionStatus: StateFlow<Resource<Boolean>> = sessionState

    private val loadingState = MutableStateFlow(false)

    val userIdState = MutableStateFlow(encryptedPreferences.prefs.getString(USER_ID, null).orEmpty())
    val userIdFromUrnState = MutableStateFlow("")
    val session: StateFlow<String> = userIdState

    private val ssoState = MutableStateFlow(encryptedPreferences.prefs.getString(ID_TOKEN, null).orEmpty())
    val sso: StateFlow<String> = ssoState

    /**
     * Decoded from the stored id token, so a restart restores the user without a network call; no
     * token gives an empty user.
     */
    val userState = MutableStateFlow(decodeUser(ssoState.value))
    val userFlow: StateFlow<AuthServiceUser> = userState
    val currentUser: StateFlow<AuthServiceUser> = userState
    val currentUserFlow: StateFlow<AuthServiceUser> = userState
    val authFlow: StateFlow<AuthServiceUser> = userState

    init {
        // A blank stored token becomes null, so the interceptor has no token to send.
        authInterceptor.token = ssoState.value.ifBlank { null }
        // substringAfter keeps the whole string when the prefix is absent. For example, the
        // USER_URN prefix followed by 42 becomes 42.
        userIdFromUrnState.value = userIdState.value.substringAfter(USER_URN)
        if (ssoState.value.isNotBlank()) {
            sessionState.value = Resource.ResourceSuccess(true)
        }
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun saveRefreshToken(token: String) {
        encryptedPreferences.prefs.edit().putString(REFRESH_TOKEN, token).apply()
    }

    fun saveIdToken(token: String) {
        // The token is stored first, then passed to the interceptor and the flows, so observers of
        // the flows find it already saved.
        encryptedPreferences.prefs.edit().putString(ID_TOKEN, token).apply()
        authInterceptor.token = token.ifBlank { null }
        ssoState.value = token
        userState.value = decodeUser(token)
        if (token.isNotBlank()) {
            // A blank token leaves loginResult as it was.
            loginResult.value = Resource.ResourceSuccess(true)
        }
    }

    /** The token sent as the bearer of the platform's requests, or null when signed out. */
    fun accessToken(): String? = encryptedPreferences.prefs.getString(ID_TOKEN, null)

    /**
     * Reads the in-memory flow, whereas accessToken reads the stored preference; both hold the id
     * token.
     */
    fun getAuthToken(): String = ssoState.value

    /**
     * For example, a token abc gives Bearer abc.
     */
    fun getAuthorization(): String = "Bearer ${ssoState.value}"

    fun userId(): String = userIdState.value

    fun termsAccepted(): Boolean = encryptedPreferences.prefs.getBoolean(ACCEPT_TERMS_OF_USE, false)

    /** True while the signed-in user still has to accept the terms of use. */
    fun isTermsOfUsePending(): Boolean = userState.value.pendingTermsOfUse && !termsAccepted()

    suspend fun fetchTerms(): Resource<TermsOfUseDTO> = getResource { api.fetchTermsOfUse() }

    fun acceptTerms() {
        encryptedPreferences.setAcceptTermsOfUse(true)
    }

    suspend fun declineTerms() {
        encryptedPreferences.setAcceptTermsOfUse(false)
        // The refusal is recorded before logout, and clearSession does not remove that key, so the
        // refusal stays stored.
        logout()
    }

    fun refreshSession(signedOut: Boolean = false) {
        // Error with code -1 when signed out or when no id token is stored; success otherwise.
        sessionState.value = if (signedOut || accessToken().isNullOrBlank()) {
            Resource.ResourceError(false, "", -1)
        } else {
            Resource.ResourceSuccess(true)
        }
    }

    fun registerPushToken(userId: String, token: String) {
        encryptedPreferences.prefs.edit().putString(DEVICE_TOKEN, token).apply()
        // Fire and forget: the request's result is discarded and the caller does not wait.
        scope.launch {
            getResource { api.recordDevice(userId.substringAfter(USER_URN), RecordDeviceBody(token)) }
        }
    }

    /** Deletes the device token of this install and clears the session. */
    suspend fun logout() {
        val deviceToken = encryptedPreferences.prefs.getString(DEVICE_TOKEN, null)
        val userId = userIdFromUrnState.value
        // The device is unregistered only when both a device token and a user id are known;
        // clearSession runs either way.
        if (!deviceToken.isNullOrBlank() && userId.isNotBlank()) {
            getResource { api.deleteDeviceToken(userId, deviceToken) }
        }
        clearSession()
    }

    /** Forgets the tokens and the user, as after a failed refresh. */
    fun clearSession() {
        // The terms-of-use flag is not among the removed keys, so acceptance outlives sign-out.
        encryptedPreferences.prefs.edit()
            .remove(ID_TOKEN)
            .remove(REFRESH_TOKEN)
            .remove(USER_ID)
            .remove(DEVICE_TOKEN)
            .apply()
        authInterceptor.token = null
        ssoState.value = ""
        userIdState.value = ""
        userIdFromUrnState.value = ""
        userState.value = AuthServiceUser()
        loginResult.value = Resource.ResourceLoading(false)
        // Leaves sessionStatus in the error state.
        refreshSession(true)
    }

    fun saveUserId(userId: String) {
        encryptedPreferences.prefs.edit().putString(USER_ID, userId).apply()
        userIdState.value = userId
        userIdFromUrnState.value = userId.substringAfter(USER_URN)
    }

    // The id token is a JWT: its payload names the user.
    private fun decodeUser(token: String): AuthServiceUser {
        // A JWT is header.payload.signature; a token without a second part gives an empty user.
        val payload = token.split(".").getOrNull(1) ?: return AuthServiceUser()
        return try {
            // The payload is URL-safe Base64 without padding; any decoding or JSON error falls to
            // the catch and gives an empty user.
            val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            // A payload without pending_terms_of_use counts as pending, so isTermsOfUsePending
            // then depends only on the stored acceptance.
            AuthServiceUser(
                email = json.optString("email"),
                avatar = json.optString("avatar"),
                roomsRole = json.optString("rooms_role"),
                pendingTermsOfUse = json.optBoolean("pending_terms_of_use", true)
            )
        } catch (e: Exception) {
            AuthServiceUser()
        }
    }

    companion object {
        const val ID_TOKEN = "id_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val USER_ID = "user_id"
        const val DEVICE_TOKEN = "device_token"
        const val ACCEPT_TERMS_OF_USE = "accept_terms_of_use"
        const val USER_URN = "urn:branelor:global:sso:user:"

        // Called from Java with the mask of the defaulted arguments.
        @JvmStatic
        fun refreshSession(repository: AuthRepository, signedOut: Boolean, mask: Int) {
            // Bit 0 of mask set means signedOut was left at its default, so false is passed. For
            // example, mask 1 gives refreshSession(false).
            repository.refreshSession(if (mask and 1 != 0) false else signedOut)
        }
    }
}
