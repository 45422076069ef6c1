/*
 * Supplies the date and time pattern strings for one regional style, chosen by which subclass is
 * built. The sealed base holds month-first, 12-hour defaults. The two data classes take their
 * values as constructor fields and point the base's open properties at them through getters, so a
 * copy() with a changed field also shows through the base-typed property. EmptyDateTimeFormat
 * overrides nothing and yields the base defaults.
 */
package datetime

sealed class DateFormatPatterns {
    /**
     * Not open, so every subclass shares this ISO-style pattern.
     */
    val isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss"
    open val timePattern = "hh:mm aa"
    open val shortDayMonthPattern = "MMM d"
    open val dayMonthPattern = "MMM dd"
    open val dayMonthYearPattern = "MMM d yyyy"
    open val paddedDayMonthYearPattern = "MMM dd yyyy"
    open val fullDatePattern = "EEEE MMM d yyyy"
    open val dateTimePattern = "MMM dd | hh:mm aa"
    /**
     * Overridden only by the two data classes' constructor properties; EmptyDateTimeFormat keeps
     * "sun".
     */
    open val weekStartDay = "sun"

    /**
     * Day-first layout with 24-hour time and a Monday week start: 14:30 on 5 March gives "5 Mar"
     * and "14:30", where the base gives "Mar 5" and "02:30 PM".
     */
    data class GbDateTimeFormat(
        val timeFormatPattern: String = "HH:mm",
        val dayMonthAndYearPattern: String = "d MMM yyyy",
        val dayAndMonthNamePattern: String = "d MMM",
        val fullWeekDatePattern: String = "EEEE d MMM yyyy",
        val yearAndMonthPattern: String = "MM-yyyy",
        val yearAndWeekPattern: String = "ww-yyyy",
        override val weekStartDay: String = "mon",
        val dayAndMonthPattern: String = "dd MMM",
        val streamsDateTimePattern: String = "dd MMM | HH:mm",
        val dayMonthNameAndYearPattern: String = "dd MMM yyyy",
    ) : DateFormatPatterns() {
        /**
         * Getters instead of stored overrides, so each read follows the current constructor value.
         */
        override val shortDayMonthPattern: String
            get() = this.dayAndMonthNamePattern
        override val dayMonthPattern: String
            get() = this.dayAndMonthPattern
        override val dayMonthYearPattern: String
            get() = this.dayMonthAndYearPattern
        override val paddedDayMonthYearPattern: String
            get() = this.dayMonthNameAndYearPattern
        override val fullDatePattern: String
            get() = this.fullWeekDatePattern
        override val dateTimePattern: String
            get() = this.streamsDateTimePattern
        override val timePattern: String
            get() = this.timeFormatPattern
    }

    /**
     * Same day-first fields as the GB layout, but with 12-hour time and a Sunday week start; its
     * short day-month pattern is zero-padded, so 5 March gives "05 Mar".
     */
    data class MxDateTimeFormat(
        val timeFormatPattern: String = "hh:mm aa",
        val dayMonthAndYearPattern: String = "d MMM yyyy",
        val dayAndMonthNamePattern: String = "dd MMM",
        val fullWeekDatePattern: String = "EEEE d MMM yyyy",
        val yearAndMonthPattern: String = "MM-yyyy",
        val yearAndWeekPattern: String = "ww-yyyy",
        override val weekStartDay: String = "sun",
        val dayAndMonthPattern: String = "dd MMM",
        val streamsDateTimePattern: String = "dd MMM | hh:mm aa",
        val dayMonthNameAndYearPattern: String = "dd MMM yyyy",
    ) : DateFormatPatterns() {
        override val shortDayMonthPattern: String
            get() = this.dayAndMonthNamePattern
        override val dayMonthPattern: String
            get() = this.dayAndMonthPattern
        override val dayMonthYearPattern: String
            get() = this.dayMonthAndYearPattern
        override val paddedDayMonthYearPattern: String
            get() = this.dayMonthNameAndYearPattern
        override val fullDatePattern: String
            get() = this.fullWeekDatePattern
        override val dateTimePattern: String
            get() = this.streamsDateTimePattern
        override val timePattern: String
            get() = this.timeFormatPattern
    }

    class EmptyDateTimeFormat: DateFormatPatterns()

}
