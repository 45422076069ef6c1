/*
 * Gson header object written under "host" and "Authorization" keys; host defaults to
 * subscriptions.example, and callers supply authToken.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SubscriptionHeaderDTO(
    @b_2("host")
    val header: String = "subscriptions.example",
    @b_2("Authorization")
    val authToken: String = ""
)
