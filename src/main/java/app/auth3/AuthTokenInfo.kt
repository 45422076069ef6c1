/*
 * Holds a token response's fields, each defaulting to empty or zero.
 */
package app.auth3

data class AuthTokenInfo(
    val accessToken: String = "",
    val createdAt: Int = 0,
    val expiresIn: Int = 0,
    val idToken: String = "",
    val refreshToken: String = "",
    val scope: String = "",
    val tokenType: String = ""
)
