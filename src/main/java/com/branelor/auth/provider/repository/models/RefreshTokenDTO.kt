/*
 * Gson model that carries a refresh token, with grant_type defaulting to "refresh_token".
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class RefreshTokenDTO(
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("grant_type")
    val grantType: String = "refresh_token"
)
