/*
 * Gson message that stops the subscription with the given id; type defaults to "stop", so callers
 * pass only id.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BadgeSubscriptionDisconnectCommand(
    @b_2("type")
    val type: String = "stop",
    @b_2("id")
    val id: String
)
