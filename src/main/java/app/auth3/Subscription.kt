/*
 * Groups subscription items under a type and id; the list may be null.
 */
package app.auth3

data class Subscription(
    val type: String = "",
    val id: Int = 0,
    val subscriptions: List<SubscriptionItem>? = emptyList()
)
