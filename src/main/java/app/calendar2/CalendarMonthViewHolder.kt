/*
 * Keeps the month page binding so its nested recycler view stays reachable.
 */
package app.calendar2

import androidx.recyclerview.widget.RecyclerView
import app.calendar3.RecyclerBindingBase

class CalendarMonthViewHolder(
    val binding: RecyclerBindingBase
) : RecyclerView.ViewHolder(binding.root)
