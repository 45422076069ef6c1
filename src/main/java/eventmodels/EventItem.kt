/*
 * Flat event model with a default for every property, so EventItem() builds an empty event.
 * expanded is the only var. id is computed from eventId and is not part of equals, hashCode or
 * copy.
 */
package eventmodels

data class EventItem(
    val eventId: Long = 0L,
    val title: String = "",
    val venue: String = "",
    val description: String = "",
    val allDay: Boolean = false,
    val formattedStart: String = "",
    val formattedEnd: String = "",
    val latitude: String = "",
    val longitude: String = "",
    var expanded: Boolean = false,
    val startDate: String = "",
    val endDate: String = "",
    val parsedTime: String = "",
    val customSectionId: Long = 0L
) {
    val id: Long
        get() = eventId
}
