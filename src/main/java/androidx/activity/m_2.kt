package androidx.activity

/** The app's date-format settings: the pattern dates are shown in and the first day of the week. */
class m_2 private constructor() {

    /** The pattern of a full date. */
    @JvmField
    val a: String = "MMM d, yyyy"

    /** The pattern of a full date. */
    fun a(): String = a

    /** The first day of the week, as the calendar names it. */
    fun h(): String = "mon"

    companion object {
        private val instance = m_2()

        @JvmStatic
        fun i(): m_2 = instance
    }
}
