/*
 * Hosts EventsFragment by itself in a themed activity for organization 11, section 102 and checks
 * how the event list narrows. It is narrowed first by a date given to the view model, then by the
 * toolbar's filter chips. The test also checks that the calendar action toggles the calendar
 * container. shownEvents() lays the list out and joins each row's title and venue with " | ". Each
 * change is followed by a wait on the adapter's count before the rows are read.
 */
package com.branelor.media.events.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.StandInTest
import com.branelor.southeastky.R
import app.filters.dialog.FilterDialog
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventsFragmentTest : StandInTest() {

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms, with no assertion at the
     * end.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // The events screen in a plain activity, as the main screen hosts it.
    private fun launch(): EventsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = EventsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun EventsFragment.shownEvents(): List<String> {
        val list = binding().rvEventsList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A row with no venue ends in "| ", as the winter break row does.
        return (0 until list.childCount).map { index ->
            val item = (list.getChildViewHolder(list.getChildAt(index)) as app.events.ui.EventsAdapter.EventViewHolder).binding
            // Bindings apply on a later frame unless they are executed now, so the texts would
            // otherwise be stale.
            item.executePendingBindings()
            item.eventTitle.text.toString() + " | " + item.eventVenue.text
        }
    }

    @Test
    fun showsTheSectionsEventsAndNarrowsThemToTheChosenDay() {
        select(11, 102)
        val fragment = launch()
        // All four events are loaded before any narrowing.
        waitUntil { fragment.adapter.itemCount == 4 }

        assertEquals(listOf("Winter concert | Auditorium", "Basketball home opener | Main gym",
            "Science fair | Library", "Winter break begins | "), fragment.shownEvents())

        // The date is given as a year-month-day string, and two of the four events fall on it.
        fragment.viewModel.selectDate("2026-12-03")
        waitUntil { fragment.adapter.itemCount == 2 }

        assertEquals(listOf("Winter concert | Auditorium", "Basketball home opener | Main gym"), fragment.shownEvents())
    }

    @Test
    fun theToolbarsFilterNarrowsTheEventsAndItsCalendarShowsAndHidesTheMonth() {
        select(11, 102)
        val fragment = launch()
        waitUntil { fragment.adapter.itemCount == 4 }

        fragment.binding().toolbar.menu.performIdentifierAction(R.id.events_filter, 0)
        // The dialog is committed on a later looper turn, so the test waits for its tag before
        // reading the chips.
        waitUntil { fragment.parentFragmentManager.findFragmentByTag("FilterDialog") != null }
        val chips = (fragment.parentFragmentManager.findFragmentByTag("FilterDialog") as FilterDialog).binding.cgFilters
        assertEquals(listOf("Arts", "Sports"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // Choosing Sports leaves one event.
        chips.getChildAt(1).performClick()
        waitUntil { fragment.adapter.itemCount == 1 }
        assertEquals(listOf("Basketball home opener | Main gym"), fragment.shownEvents())
        // Choosing Arts then leaves three, not four, so the new chip replaces Sports rather than
        // adding to it: 1 + 3 = 4 events in all.
        chips.getChildAt(0).performClick()
        waitUntil { fragment.adapter.itemCount == 3 }
        assertEquals(listOf("Winter concert | Auditorium", "Science fair | Library", "Winter break begins | "), fragment.shownEvents())

        // isShown is true only when the container and all of its ancestors are visible, so two
        // presses show and then hide it.
        fragment.binding().toolbar.menu.performIdentifierAction(R.id.events_calendar, 0)
        assertTrue(fragment.binding().calendarContainer.isShown)
        fragment.binding().toolbar.menu.performIdentifierAction(R.id.events_calendar, 0)
        assertFalse(fragment.binding().calendarContainer.isShown)
    }
}
