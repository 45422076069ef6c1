package app.calendar2

import androidx.lifecycle.Observer
import app.models.FilterModel

/** Reloads the event dates of every loaded year when the selected calendars change. */
class CalendarFiltersObserver(private val viewModel: BaseCalendarViewModel) : Observer<List<FilterModel>> {
    override fun onChanged(value: List<FilterModel>) {
        // Does nothing until both year bounds are set. The range is inclusive, so 2023..2025 calls
        // loadMonth three times.
        val past = viewModel.mutablePastYear.value ?: return
        val future = viewModel.mutableFutureYear.value ?: return
        for (year in past..future) {
            viewModel.loadMonth(year, value)
        }
    }
}
