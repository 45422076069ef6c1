/*
 * Logs a user in through the oauth/token endpoint and turns the reply into an AuthTokenInfo.
 * Mapping the reply also persists its refresh and id tokens through the repository. The
 * credentials are fixed at construction, so each login attempt with new credentials needs a new
 * instance.
 */
package app.auth4

import app.auth3.AuthTokenInfo
import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import app.fetch.NetworkBoundResource
import retrofit2.Response

class LoginSource(
    private val repository: AuthRepository,
    private val username: String,
    private val password: String
) : NetworkBoundResource<AuthTokenInfo, AuthTokenInfo, AuthTokenDTO>() {

    override fun fromCloud(item: AuthTokenDTO?): AuthTokenInfo {
        val authTokenInfo = repository.tokenMapper.map(item)
        repository.saveRefreshToken(authTokenInfo.refreshToken)
        repository.saveIdToken(authTokenInfo.idToken)
        return authTokenInfo
    }

    override fun fromDisk(item: AuthTokenInfo?): AuthTokenInfo {
        // A null cached value becomes a default AuthTokenInfo, so this never returns null.
        return item ?: AuthTokenInfo()
    }

    override suspend fun fetchCloud(): Response<AuthTokenDTO> {
        return repository.api.login(
            LoginUserDTO(password = password, username = username)
        )
    }

    override fun isFetchAllowed(): Boolean {
        return false
    }
}
