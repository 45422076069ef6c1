/*
 * Tests EventsViewModel for school 11 and section 102. Loading a year marks the days that have
 * events, selecting a day pages that day's events, and choosing a calendar filter limits the
 * marks. await keeps a LiveData observed and pumps the looper until a predicate holds.
 */
package app.events

import android.os.Looper
import androidx.lifecycle.LiveData
import app.events.ui.EventsViewModel
import app.models.FilterModel
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventsViewModelTest : StandInTest() {

    private fun viewModel(): EventsViewModel {
        select(11, 102)
        return app.appComponent.viewModelProviderFactory().create(EventsViewModel::class.java)
    }

    /**
     * Unlike the similar helpers, this returns a non-null value, so a timeout with no value fails
     * with a null-pointer error.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (value?.let(done) != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value!!
    }

    @Test
    fun marksTheDaysWithEventsAndListsTheChosenDaysEvents() {
        val viewModel = viewModel()

        viewModel.loadMonth(2026, emptyList())
        val marked = viewModel.calendarEventDates.await { dates -> dates.count { it.startsWith("2026-") } == 3 }
        assertEquals(listOf("2026-12-03", "2026-12-10", "2026-12-21"), marked.filter { it.startsWith("2026-") }.sorted())

        viewModel.selectDate("2026-12-03")
        val events = viewModel.pagedEvents.await { list -> list.map { it!!.title } == listOf("Winter concert", "Basketball home opener") }
        assertEquals(listOf("Winter concert", "Basketball home opener"), events.map { it!!.title })
        assertEquals("Auditorium", events[0]!!.venue)
    }

    @Test
    fun choosingACalendarMarksOnlyItsDays() {
        val viewModel = viewModel()
        // Waits for the months to load before a filter is chosen.
        viewModel.monthsByYear.await { it.size >= 3 }

        val sports = FilterModel(id = 1021, name = "Sports")
        // The filter is set on selectedEvent and also passed to loadMonth. The marks for that year
        // then shrink to the single day that has a sports event.
        viewModel.selectedEvent.value = sports
        viewModel.loadMonth(2026, listOf(sports))

        assertEquals(listOf("2026-12-03"), viewModel.calendarEventDates.await { dates ->
            dates.filter { it.startsWith("2026-") } == listOf("2026-12-03") }.filter { it.startsWith("2026-") })
    }
}
