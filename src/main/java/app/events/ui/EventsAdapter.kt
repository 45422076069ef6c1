/*
 * Paged RecyclerView adapter that shows EventItem rows through data binding. Each bound row gets
 * its item and the shared EventsViewModel, plus a click listener built from the adapter, the item
 * and the holder. DIFF_CALLBACK lets PagedListAdapter match rows by id and redraw them only when
 * their contents differ.
 */
package app.events.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.branelor.southeastky.R

import androidx.paging.PagedListAdapter

import app.events.databinding.EventsListItemBinding

import eventmodels.EventItem

class EventsAdapter(private val viewModel: EventsViewModel, val recyclerView: RecyclerView?) :
    PagedListAdapter<EventItem, EventsAdapter.EventViewHolder>(DIFF_CALLBACK) {

    /** The list's last network state, as the screen passes it on. */
    var networkState: Any? = null
        private set

    /**
     * This is the only way to change networkState from outside, since its setter is private.
     */
    fun setNetworkState(state: Any?) {
        networkState = state
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // With placeholders enabled, getItem returns null for a position not yet loaded, so that
        // row is left unbound.
        getItem(position)?.let { selectedEvent ->
            holder.binding.apply {
                event = selectedEvent
                this.viewModel = this@EventsAdapter.viewModel
            }

            // The listener is set again on every bind because a holder is recycled across
            // different items.
            holder.itemView.setOnClickListener(
                    EventClickListener(
                        this,
                        selectedEvent,
                        holder
                    )
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        with(LayoutInflater.from(parent.context)) {
            val view = inflate(R.layout.events_list_item, parent, false)
            return EventViewHolder(view)
        }
    }

    class EventViewHolder(eventView: View) : RecyclerView.ViewHolder(eventView) {
        val binding: EventsListItemBinding = EventsListItemBinding.bind(eventView)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventItem>() {
            override fun areContentsTheSame(oldItem: EventItem, newItem: EventItem): Boolean = oldItem == newItem
            // Identity is the id alone, so an edited event with the same id is treated as a change
            // rather than a removal and an insertion.
            override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem): Boolean =
                    oldItem.id == newItem.id
        }
    }
}
