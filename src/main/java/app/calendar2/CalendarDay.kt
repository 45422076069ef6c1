package app.calendar2

data class CalendarDay(
    val yearMonthDay: String = "",
    val text: String = ""
)
