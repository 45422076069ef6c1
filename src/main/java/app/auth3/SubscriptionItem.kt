/*
 * Pairs a name with a mobileEnabled flag that defaults to false.
 */
package app.auth3

data class SubscriptionItem(
    val name: String = "",
    val mobileEnabled: Boolean = false
)
