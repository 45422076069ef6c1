/*
 * Holds one notification message and its date string, both empty by default.
 */
package notification

data class Notification(
    val message:String ="",
    val date: String = ""
)
