/*
 * Gson model of username and password credentials whose grant_type defaults to "password".
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class LoginUserDTO(
    @SerializedName("password")
    val password: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("grant_type")
    val grantType: String = "password"
)
