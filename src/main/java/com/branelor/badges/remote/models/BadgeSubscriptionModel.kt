/*
 * Gson model of one badge update for a class and badge type; the "badges" value arrives as a
 * nullable string, not an object.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BadgeSubscriptionModel(
    @b_2("class_id")
    val classId: String?,
    @b_2("badge_type")
    val badgeType: String?,
    @b_2("badges")
    val data: String?
)
