/*
 * Lists one row per EventItem plus a trailing see-all row. View types are layout ids, so
 * onCreateViewHolder picks the holder from the id that getItemViewType returned, and
 * onBindViewHolder fills only event rows.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.DetailBinding
import app.binding.SingleViewModelBinding
import com.branelor.southeastky.R
import events.EventItem

class EventsHomeFeedAdapter(
    private val viewModel: HomeViewModel,
    private val events: List<EventItem>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The extra slot is the see-all row at index events.size: with three events, positions 0–2
        // are events and 3 is see-all.
        return events.size + 1
    }
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            events.size -> {
                R.layout.events_home_feed_see_all_item
            }
            else -> {
                R.layout.events_home_feed_list_item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            R.layout.events_home_feed_see_all_item -> {
                SeeAllViewHolder(
                    SingleViewModelBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).apply {
                        // The view model is set once at creation because onBindViewHolder returns
                        // without touching this holder.
                        this.viewModel = this@EventsHomeFeedAdapter.viewModel
                    }
                )
            }
            else -> {
                EventViewHolder(
                    DetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).apply { secondaryModel = this@EventsHomeFeedAdapter.viewModel }
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is EventViewHolder -> {
                // This holder type is only made for positions below events.size, so the index is
                // in range.
                holder.binding.primaryModel = events[position]
            }
            else -> {
                return
            }
        }
    }
}
