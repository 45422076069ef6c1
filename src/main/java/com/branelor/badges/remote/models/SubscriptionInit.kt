/*
 * Gson "connection_init" message opening the subscription; payload defaults to a plain Any with no
 * fields.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SubscriptionInit(
    @b_2("type")
    val type: String = "connection_init",
    @b_2("payload")
    val payload: Any = Any()
)
