/*
 * Groups a list of events with page and total counts, defaulting both counts to one.
 */
package events

data class EventsList(
    val events: List<Event> = emptyList(),
    val totalPages: Int = 1,
    val totalCount: Int = 1
)
