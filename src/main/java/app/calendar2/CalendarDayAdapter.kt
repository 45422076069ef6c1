/*
 * Shows one month's CalendarDay cells, binding each to the shared view model and a fixed set of
 * drawables.
 */
package app.calendar2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.calendar3.DateItemBinding
import app.lifecycle.adapter.ViewHolderListAdapter
import com.branelor.southeastky.R

class CalendarDayAdapter(
    private val viewModel: BaseCalendarViewModel
) : ViewHolderListAdapter<CalendarDay, CalendarDayViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = CalendarDayDiff()
    }

    /**
     * Only the day model changes on bind; the view model and icons were set once when the holder
     * was created.
     */
    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        holder.binding.apply {
            dateModel = getItem(position)
        }
    }

    /**
     * Inflates a date cell and attaches the view model and four drawables once per holder before
     * wrapping it in CalendarDayViewHolder.
     */
    override fun createLifecycleViewHolder(group: ViewGroup, viewType: Int): CalendarDayViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        return DateItemBinding.inflate(layoutInflater, group, false).apply {
            viewModel = this@CalendarDayAdapter.viewModel
            fourthIcon = R.drawable.calendar_day_item_fg_today
            thirdIcon = R.drawable.calendar_day_item_fg_selected
            firstIcon = R.drawable.circle_small_primary_color
            secondIcon = R.drawable.circle_small_transparent
        }.run(::CalendarDayViewHolder)
    }

    class CalendarDayDiff : DiffUtil.ItemCallback<CalendarDay>() {
        override fun areContentsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean = oldItem == newItem
        /**
         * Cells are the same item when their yyyy-MM-dd keys match; contents compare by data-class
         * equality.
         */
        override fun areItemsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean =
            oldItem.yearMonthDay == newItem.yearMonthDay
    }
}
