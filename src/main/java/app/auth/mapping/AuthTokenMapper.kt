/*
 * Converts a possibly null auth token DTO into an AuthTokenInfo, putting empty strings in place of
 * missing string fields.
 */
package app.auth.mapping

import androidx.lifecycle.j_2

import com.branelor.auth.provider.repository.models.AuthTokenDTO

import app.auth3.AuthTokenInfo

class AuthTokenMapper {
    fun map(remote: AuthTokenDTO?): AuthTokenInfo {
        // A null remote gives empty strings for all five string fields, while createdAt and
        // expiresIn go through j_2.z with null.
        return AuthTokenInfo(
            accessToken = remote?.accessToken ?: "",
            createdAt = j_2.z(remote?.createdAt),
            expiresIn = j_2.z(remote?.expiresIn),
            idToken = remote?.idToken ?: "",
            refreshToken = remote?.refreshToken ?: "",
            scope = remote?.scope ?: "",
            tokenType = remote?.tokenType ?: ""
        )
    }
}
