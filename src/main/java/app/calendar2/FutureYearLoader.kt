/*
 * Appends year's months to the list and records it as the furthest loaded year.
 */
package app.calendar2

class FutureYearLoader(private val viewModel: BaseCalendarViewModel, private val year: Int) {

    fun load() {
        viewModel.mutableMonths.value = viewModel.mutableMonths.value?.plus(
            viewModel.loadMonthsForYear(year)
        )
        viewModel.mutableFutureYear.value = year
    }
}
