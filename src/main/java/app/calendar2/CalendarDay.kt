/*
 * One calendar cell: date key and label; defaults make a blank padding cell.
 */
package app.calendar2

data class CalendarDay(
    @JvmField val yearMonthDay: String = "",
    @JvmField val text: String = ""
)
