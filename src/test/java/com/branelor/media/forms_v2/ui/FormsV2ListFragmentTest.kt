/*
 * Hosts FormsV2ListFragment through a NavHostFragment built on its navigation graph, for signed-in
 * organization 12. The test checks the forms the list shows and how a search narrows them. The
 * host is made the primary navigation fragment, so its start destination can be read back as the
 * list screen. Titles are read from the view model's paged items rather than from the views.
 */
package com.branelor.media.forms_v2.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import backend.StandInTest
import com.branelor.southeastky.R
import form3.FormUI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FormsV2ListFragmentTest : StandInTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms, without asserting.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheFormsTheSchoolShowsInTheAppAndSearchNarrowsThem() {
        signIn()
        select(12)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment.create(R.navigation.forms_v2_nav_graph)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The start destination of the forms graph is the list fragment, so the cast fails if the
        // graph starts elsewhere.
        val fragment = host.childFragmentManager.primaryNavigationFragment as FormsV2ListFragment
        val titles = { fragment.viewModel.pagedItems.value.orEmpty().map { (it as FormUI).title } }

        waitUntil { titles().isNotEmpty() }
        // The school's forms shown in the app: not the hidden survey, nor the district office's form
        assertEquals(listOf("Enrollment Update", "Field Trip Permission", "Athletics Physical Form"), titles())
        assertEquals(3, fragment.binding().recyclerView.adapter!!.itemCount)

        fragment.searchView.setQuery("trip", false)
        // Advancing the main looper's clock by 900 ms lets the delayed search query go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        waitUntil { titles().size == 1 }
        assertEquals(listOf("Field Trip Permission"), titles())
    }
}
