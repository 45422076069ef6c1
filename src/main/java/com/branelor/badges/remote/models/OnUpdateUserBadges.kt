package com.branelor.badges.remote.models

import androidx.annotation.Keep
import em.b_2

@Keep
data class OnUpdateUserBadges(
    @b_2("onUpdateUserBadges")
    val userBadges: BadgeSubscriptionModel?
)
