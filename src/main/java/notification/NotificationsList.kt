/*
 * Groups a list of notifications with page and item counts, each defaulting to one.
 */
package notification

data class NotificationsList(
    val notifications: List<Notification> = emptyList(),
    val totalPages: Int = 1,
    val totalCount: Int = 1
)
