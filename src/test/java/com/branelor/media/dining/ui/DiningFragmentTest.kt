/*
 * Hosts DiningFragment by itself in a themed activity and checks which day rows appear, both for
 * organization 12, section 202 and after a menu filter is chosen. It also checks that tapping a
 * row selects that row's item. shownMenus() lays the list out and reads each row's day and meal
 * texts. The filter dialog is found by its class-name tag once the looper has run its commit.
 */
package com.branelor.media.dining.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.filters.dialog.FilterDialog
import backend.StandInTest
import bindings.ScreenBase
import com.branelor.southeastky.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiningFragmentTest : StandInTest() {

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms, without asserting; each test
     * asserts afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // The dining screen in a plain activity, as the main screen hosts it.
    private fun launch(): DiningFragment {
        // The theme is set before setup, so that the fragment's Material views inflate with it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = DiningFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Only visible text views are kept, so a meal that a row hides is dropped. With dinner hidden
     * on both days, each row yields three strings.
     */
    private fun DiningFragment.shownMenus(): List<List<String>> {
        val list = binding().recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { index ->
            val item = (list.getChildViewHolder(list.getChildAt(index)) as app.dining.DiningViewHolder).binding as ScreenBase
            listOf(item.dayView, item.breakfastView, item.lunchView, item.dinnerView)
                .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        }
    }

    @Test
    fun showsTheMealsOfEachDayAndNarrowsThemToTheChosenMenu() {
        select(12, 202)
        val fragment = launch()
        // The rows are read only after both days reach the adapter.
        waitUntil { fragment.diningAdapter.itemCount == 2 }

        assertEquals(listOf(
            listOf("Monday 2026-12-14", "Breakfast: Pancakes", "Lunch: Tacos"),
            listOf("Tuesday 2026-12-15", "Breakfast: Oatmeal", "Lunch: Pasta")
        ), fragment.shownMenus())

        fragment.binding().toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.parentFragmentManager.findFragmentByTag(FilterDialog::class.java.simpleName) as FilterDialog
        val chips = (0 until dialog.binding.cgFilters.childCount).map { dialog.binding.cgFilters.getChildAt(it) as Chip }
        assertEquals(listOf("Elementary", "High School"), chips.map { it.text.toString() })
        // The first chip is "Elementary", and choosing it leaves one day.
        chips[0].performClick()
        waitUntil { fragment.diningAdapter.itemCount == 1 }

        assertEquals("Elementary", fragment.viewModel.selectedMenu.value!!.name)
        assertEquals(listOf(listOf("Monday 2026-12-14", "Breakfast: Pancakes", "Lunch: Tacos")), fragment.shownMenus())
    }

    @Test
    fun tappingADaySelectsItsMenu() {
        select(12, 202)
        val fragment = launch()
        waitUntil { fragment.diningAdapter.itemCount == 2 }
        // The call lays the list out so that a second child row exists to click; the result is not
        // needed.
        fragment.shownMenus()

        fragment.binding().recyclerView.getChildAt(1).performClick()

        // The second row's item, id 702, becomes the selected item.
        assertEquals(702L, fragment.viewModel.selectedItem.value!!.id)
    }
}
