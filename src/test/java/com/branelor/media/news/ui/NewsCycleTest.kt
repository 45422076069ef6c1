/*
 * Opens organization 11's tab 101 from the main screen and checks how a news filter narrows the
 * articles and is kept. The initial list holds articles 501 and 502, with the list visible and the
 * empty text gone. Choosing the Sports chip in the filter dialog leaves article 501. Pressing the
 * dialog's Done closes it, and the chosen filter remains in the view model.
 */
package com.branelor.media.news.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.filters.dialog.FilterDialog
import backend.MainScreenTest
import com.branelor.southeastky.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsCycleTest : MainScreenTest() {

    @Test
    fun aFilterNarrowsTheSectionsArticles() {
        // The seed files the robotics article under Sports, the concert under Arts
        val organizations = openSchool(11)
        organizations.selectTab(101)
        waitFor { destination() == R.id.newsFragment }

        val news = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as NewsFragment
        waitFor { news.newsAdapter.itemCount == 2 }
        // The articles' ids in adapter order before any filter is applied.
        assertEquals(listOf(501L, 502L), news.newsAdapter.currentList!!.map { it.id })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(news.binding().newsList.visibility, news.binding().emptyText.visibility))

        news.binding().toolbar.menu.performIdentifierAction(R.id.news_menu_filter, 0)
        // Runs the dialog's commit so that it can be found by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = news.parentFragmentManager.findFragmentByTag(FilterDialog::class.java.simpleName) as FilterDialog
        val chips = (0 until dialog.binding.cgFilters.childCount).map { dialog.binding.cgFilters.getChildAt(it) as Chip }
        // The section's filters, by position
        assertEquals(listOf("Arts", "Sports"), chips.map { it.text.toString() })
        // The second chip is Sports, which leaves one article.
        chips[1].performClick()
        waitFor { news.newsAdapter.itemCount == 1 }

        assertEquals("Sports", news.newsViewModel.selectedFilter.value!!.name)
        assertEquals(listOf(501L), news.newsAdapter.currentList!!.map { it.id })
        assertEquals(View.VISIBLE, news.binding().newsList.visibility)

        // The Done button is the first child of the last view group inside the bottom sheet's
        // Material container, and its text is checked before it is clicked.
        val sheet = dialog.requireDialog().findViewById<ViewGroup>(com.google.android.material.R.id.container)
        ((sheet.getChildAt(sheet.childCount - 1) as ViewGroup).getChildAt(0) as TextView).apply { assertEquals("Done", text.toString()) }.performClick()
        // Closing the dialog keeps Sports as the selected filter.
        waitFor { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals("Sports", news.newsViewModel.selectedFilter.value!!.name)
    }
}
