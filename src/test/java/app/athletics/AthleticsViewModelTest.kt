/*
 * Exercises AthleticsViewModel against the backend server the base class runs, with a school and a
 * section chosen first. await observes a LiveData and pumps the main looper until a predicate
 * holds. The tests then read the paged games list and the network state.
 */
package app.athletics

import android.os.Looper
import androidx.lifecycle.LiveData
import app.di3.Resource
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AthleticsViewModelTest : StandInTest() {

    private fun viewModel(section: Long): AthleticsViewModel {
        select(11)
        app.appComponent.organizationRepository().selectTab(section)
        return app.appComponent.viewModelProviderFactory().create(AthleticsViewModel::class.java)
    }

    /**
     * The empty observer keeps the LiveData active so that it loads. The loop gives up after 20
     * seconds and returns the last value, which may be null, for the assertions to check.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T? {
        observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (value?.let(done) != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    @Test
    fun listsTheScoresAndSchedulesAndTheChosenDaysGames() {
        val viewModel = viewModel(104)

        val all = viewModel.pagedList.await { it.size == 3 }!!
        assertEquals(listOf(7001L, 7003L, 7002L), all.map { it!!.id })
        assertEquals(listOf("Final: 58-51", "Halftime: 27-30"), all[0]!!.scoreLines.map { it.text })

        // Choosing a day narrows the list from three games to the one game held on that day.
        viewModel.selectDate("2026-12-12")
        assertEquals(listOf("Girls Soccer: Southeast at North"),
            viewModel.pagedList.await { it.size == 1 }!!.map { it!!.title })
    }

    @Test
    fun aSectionWithoutGamesLoadsAnEmptyList() {
        val viewModel = viewModel(105)

        viewModel.pagedList.observeForever { }

        // This waits on the network state rather than on the list, because for an empty section a
        // size predicate on the list would never hold. A success result together with a null or
        // empty list is the expected outcome.
        assertTrue(viewModel.networkState.await { it !is Resource.ResourceLoading } is Resource.ResourceSuccess)
        assertTrue(viewModel.pagedList.value.isNullOrEmpty())
    }
}
