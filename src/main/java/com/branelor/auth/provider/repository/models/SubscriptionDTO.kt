/*
 * Gson model of a type and id with a list of subscriptions, each holding a name and a
 * mobile_enabled flag; every field is nullable and defaults to null.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class SubscriptionDTO(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionItemDTO>? = null
) {
    data class SubscriptionItemDTO(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("mobile_enabled")
        val mobileEnabled: Boolean? = null
    )
}
