package events

/** An event as the lists show it; the events screens and the home feed share one model. */
typealias EventItem = eventmodels.EventItem
