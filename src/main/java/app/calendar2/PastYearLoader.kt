/*
 * Prepends year's months and records it as the earliest year, adding 12 to the offset so it still
 * points at the same month.
 */
package app.calendar2

class PastYearLoader(private val viewModel: BaseCalendarViewModel, private val year: Int) {

    fun load() {
        viewModel.mutableMonths.value = viewModel.mutableMonths.value?.run {
            viewModel.loadMonthsForYear(year) + this
        }
        viewModel.mutablePastYear.value = year
        viewModel.mutableYearOffset.value = viewModel.mutableYearOffset.value?.plus(12)
    }
}
