package app.events.ui

import android.view.View
import eventmodels.EventItem

/** Opens or closes an event's details in the list. */
class EventClickListener(
    private val adapter: EventsAdapter,
    private val event: EventItem,
    private val holder: EventsAdapter.EventViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        event.expanded = !event.expanded
        // The position is read at click time, not bind time, because items may have moved since
        // binding.
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
