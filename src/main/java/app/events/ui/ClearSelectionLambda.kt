/*
 * Callback that clears the EventsFragment selection by passing null to its view model's
 * selectEvent.
 */
package app.events.ui

import com.branelor.media.events.ui.EventsFragment

class ClearSelectionLambda(private val eventsFragment: EventsFragment) : () -> Unit {
    override fun invoke() {
        eventsFragment.viewModel.selectEvent(null)
    }
}
