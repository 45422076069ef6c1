/*
 * Checks DateFormatter's text for ISO-8601 timestamps under a fixed US locale and UTC zone, so
 * results don't depend on the machine. The fields capture the defaults when each test instance is
 * built, before setUp changes them, and tearDown puts them back.
 */
package app.handlers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatterTest {

    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun todayIsShownAsTodayWithItsTime() {
        // Today's UTC date joined to a fixed 14:30 time, so formatDate must answer Today whenever
        // the test runs.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + "T14:30:00.000Z"
        assertEquals("Today", DateFormatter.formatDate(today, true))
        assertEquals("02:30 PM", DateFormatter.formatTime(today))
    }

    @Test
    fun anotherDayIsShownAsItsDate() {
        assertEquals("Mar 5, 2024", DateFormatter.formatDate("2024-03-05T14:30:00.000Z", true))
        // The trailing 1 selects the long month name, and a timestamp without fractional seconds
        // must parse too.
        assertEquals("March 5, 2024", DateFormatter.formatDate("2024-03-05T14:30:00Z", false, 1))
        assertEquals("02:30 PM", DateFormatter.formatTime("2024-03-05T14:30:00.000000Z"))
        // 16:30 at +02:00 is 14:30 UTC, still on March 5.
        assertEquals("Mar 5", DateFormatter.formatShortDate("2024-03-05T16:30:00+02:00"))
    }

    @Test
    fun aBadDateGivesNoText() {
        assertEquals("", DateFormatter.formatDate("next tuesday", true))
        // Month 13, day 45 must give empty text rather than roll over into a later date.
        assertEquals("", DateFormatter.formatDate("2024-13-45T10:00:00Z"))
        assertEquals("", DateFormatter.formatTime(null))
        assertEquals(null, DateFormatter.parseCalendar("not a date"))
    }
}
