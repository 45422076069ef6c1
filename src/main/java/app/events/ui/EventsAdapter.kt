package app.events.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.branelor.southeastky.R

import h1.m_2

import app.events.databinding.EventsListItemBinding

import app.events.models.EventItem

class EventsAdapter(private val viewModel: EventsViewModel, val recyclerView: RecyclerView?) :
    m_2<EventItem, EventsAdapter.EventViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        l(position)?.let { selectedEvent ->
            holder.binding.apply {
                event = selectedEvent
                this.viewModel = this@EventsAdapter.viewModel
            }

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
            override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem): Boolean =
                    oldItem.id == newItem.id
        }
    }
}
