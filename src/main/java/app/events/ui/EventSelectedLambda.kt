/*
 * Callback that takes an event id and passes it to the EventsFragment view model's selectEvent.
 */
package app.events.ui

import com.branelor.media.events.ui.EventsFragment

class EventSelectedLambda(private val eventsFragment: EventsFragment) : (Long) -> Unit {
    override fun invoke(value: Long) {
        eventsFragment.viewModel.selectEvent(value)
    }
}
