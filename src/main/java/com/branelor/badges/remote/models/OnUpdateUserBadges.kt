/*
 * Maps the "onUpdateUserBadges" key to a nullable BadgeSubscriptionModel, the middle layer under
 * SubscriptionPayload.data.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class OnUpdateUserBadges(
    @b_2("onUpdateUserBadges")
    val userBadges: BadgeSubscriptionModel?
)
