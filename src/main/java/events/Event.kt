/*
 * Holds one event's fields, all defaulted so an event can be built with no arguments; the var
 * fields can be changed after construction.
 */
package events

data class Event(
    val id: Long = 0L,
    val title: String = "",
    val venue: String = "",
    val description: String = "",
    val all_day: Boolean = false,
    val formatted_start: String = "",
    val formatted_end: String = "",
    val latitude: String = "",
    val longitude: String = "",
    var expanded: Boolean = false,
    var startDate: String = "",
    var endDate: String = "",
    var parsedTime: String = "",
    var customSectionId: Long = 0L
)
