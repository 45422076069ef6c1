package androidx.activity

import java.util.Calendar
import java.util.Locale

/** The app's date-format settings: the pattern dates are shown in and the first day of the week, as the device's locale has them. */
class m_2 private constructor() {

    /** The pattern of a day and its month, without a year (callers that want one ask for it: `forceYear`). */
    val a: String
        get() = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd")

    /** The pattern of a day and its month, without a year. */
    fun a(): String = a

    /** The first day of the week, as the calendar names it. */
    fun h(): String = when (Calendar.getInstance(Locale.getDefault()).firstDayOfWeek) {
        // Only Monday and Saturday are named; every other first day, Sunday included, gives "sun".
        Calendar.MONDAY -> "mon"
        Calendar.SATURDAY -> "sat"
        else -> "sun"
    }

    companion object {
        /**
         * One shared instance; the pattern and first day are read from the default locale on every
         * call.
         */
        private val instance = m_2()

        @JvmStatic
        fun i(): m_2 = instance
    }
}
