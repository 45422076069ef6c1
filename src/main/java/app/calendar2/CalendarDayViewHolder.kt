/*
 * Holds a date cell binding so the adapter can set its day model.
 */
package app.calendar2

import app.calendar3.DateItemBinding
import app.lifecycle.adapter.LifecycleViewHolder

class CalendarDayViewHolder(
    val binding: DateItemBinding
) : LifecycleViewHolder(binding)
