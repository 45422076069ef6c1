/*
 * Shows months as pages, each holding a nested list of day cells driven by its own
 * CalendarDayAdapter.
 */
package app.calendar2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.calendar3.RecyclerBindingBase

class CalendarMonthAdapter(
    private val viewModel: BaseCalendarViewModel
) : ListAdapter<CalendarMonth, CalendarMonthViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = CalendarMonthDiff()
    }

    /**
     * Reuses the day adapter created with the holder and only swaps in this month's days; if
     * another adapter has been set, the safe cast makes bind do nothing.
     */
    override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int) {
        holder.binding.recyclerView.apply {
            (adapter as? CalendarDayAdapter)?.submitList(getItem(position).days)
        }
    }

    /**
     * Gives each month holder its own CalendarDayAdapter once, so binding never creates adapters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMonthViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return RecyclerBindingBase.inflate(
            layoutInflater, parent, false
        ).apply {
            recyclerView.adapter = CalendarDayAdapter(viewModel)
        }.run(::CalendarMonthViewHolder)
    }

    class CalendarMonthDiff : DiffUtil.ItemCallback<CalendarMonth>() {
        override fun areContentsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
            return oldItem == newItem
        }

        /**
         * Months match by their yyyy-MM key, so a reloaded month with new days updates in place.
         */
        override fun areItemsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
            return oldItem.yearMonth == newItem.yearMonth
        }
    }
}
