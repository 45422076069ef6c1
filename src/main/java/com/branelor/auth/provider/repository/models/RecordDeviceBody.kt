/*
 * Gson model of a device token, with platform defaulting to "android".
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class RecordDeviceBody(
    @SerializedName("token")
    val token: String,
    @SerializedName("platform")
    val platform: String = "android"
)
