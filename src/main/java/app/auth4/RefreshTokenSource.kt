/*
 * Trades the stored refresh token for new tokens and saves the refresh and id tokens from the
 * reply, the same way LoginSource does; only the request body differs. The token is read from
 * encrypted preferences each time fetchCloud runs, not when the source is created.
 */
package app.auth4

import app.auth3.AuthTokenInfo
import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import app.preferences.readStringOrEmpty
import app.fetch.NetworkBoundResource
import retrofit2.Response

class RefreshTokenSource(
    private val repository: AuthRepository
) : NetworkBoundResource<AuthTokenInfo, AuthTokenInfo, AuthTokenDTO>() {

    override fun fromCloud(item: AuthTokenDTO?): AuthTokenInfo {
        // Saving happens inside the mapping step, so the new tokens are stored before the caller
        // receives the result.
        val authTokenInfo = repository.tokenMapper.map(item)
        repository.saveRefreshToken(authTokenInfo.refreshToken)
        repository.saveIdToken(authTokenInfo.idToken)
        return authTokenInfo
    }

    override fun fromDisk(item: AuthTokenInfo?): AuthTokenInfo {
        return item ?: AuthTokenInfo()
    }

    override suspend fun fetchCloud(): Response<AuthTokenDTO> {
        return repository.api.refreshToken(
            RefreshTokenDTO(
                refreshToken = repository.encryptedPreferences.readStringOrEmpty("refresh_token"))
        )
    }

    override fun isFetchAllowed(): Boolean {
        return false
    }
}
