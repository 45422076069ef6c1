package androidx.activity

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The app's date-format settings: the pattern dates are shown in and the first day of the week, as the device's locale has them. */
class m_2 private constructor() {

    /** The pattern of a full date. */
    val a: String
        get() = (DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as? SimpleDateFormat)?.toPattern()
            ?: "MMM d, yyyy"

    /** The pattern of a full date. */
    fun a(): String = a

    /** The first day of the week, as the calendar names it. */
    fun h(): String = when (Calendar.getInstance(Locale.getDefault()).firstDayOfWeek) {
        Calendar.MONDAY -> "mon"
        Calendar.SATURDAY -> "sat"
        else -> "sun"
    }

    companion object {
        private val instance = m_2()

        @JvmStatic
        fun i(): m_2 = instance
    }
}
