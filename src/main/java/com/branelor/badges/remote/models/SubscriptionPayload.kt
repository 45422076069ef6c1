package com.branelor.badges.remote.models

import androidx.annotation.Keep
import em.b_2

@Keep
data class SubscriptionPayload(@b_2("data") val data: OnUpdateUserBadges?)
