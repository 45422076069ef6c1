/*
 * Drives school 12's combined feed section on the main screen. It waits for the paged feed, opens
 * an article and comes back, then opens a post's photo into GalleryActivity. Finally it dismisses
 * the filter dialog and checks that the feed reloads with the same items and no selected article.
 * screen() fetches the current navigation child, and row() fetches a bound row.
 */
package com.branelor.app.home.combined.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.listeners.LiveFeedAdapter
import backend.MainScreenTest
import app.models.SectionType
import com.branelor.gallery.GalleryActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValsaLinCycleTest : MainScreenTest() {

    /**
     * The nav host's child fragment manager holds the fragments that navigation added, and the
     * last one is taken as the screen now shown, dialog destinations included.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.fragments.last()

    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Scrolling first lets RecyclerView lay out and bind an off-screen position, because
        // findViewHolderForAdapterPosition returns null for positions that are not bound.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun theCombinedFeedPagesTheSchoolsPostsAndOpensThem() {
        // The high school shows its articles and live-feed posts in one feed, a section of its own
        openSchool(12).selectTab(205, null, SectionType.COMBINED_FEED)
        waitFor { destination() == R.id.valsaLinFragment }

        val feed = screen() as ValsaLinFragment
        // The list's first page binds within the prefetch distance, so the second page follows
        waitFor { feed.adapter.currentList?.size == 25 }
        assertEquals((901L..925L).toList(), feed.adapter.currentList!!.map { it.baseId })
        assertEquals(View.VISIBLE, feed.binding().recyclerView.visibility)

        // An article opens over the feed
        row(feed.binding().recyclerView, 0).itemView.performClick()
        waitFor { destination() == R.id.newsDetailsFragment }
        assertEquals(R.id.newsDetailsFragment, destination())
        (screen() as DialogFragment).requireDialog().onBackPressed()
        waitFor { destination() == R.id.valsaLinFragment }

        // A live-feed post's photo opens the gallery
        val post = row(feed.binding().recyclerView, 2) as LiveFeedAdapter.LiveFeedViewHolder
        // The photo strip is read as the first child of the post's stories view, a nested
        // RecyclerView whose first row is then clicked.
        val photos = post.binding.stories.getChildAt(0) as RecyclerView
        row(photos, 0).itemView.performClick()
        // Idling the main looper runs the posted click handling, so the gallery start is recorded
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Closing the filter choice without picking one reloads the whole feed
        val shown = feed.adapter.currentList
        feed.binding().toolbar.menu.performIdentifierAction(R.id.live_feed_filter, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (feed.parentFragmentManager.findFragmentByTag("javaClass") as DialogFragment).dismiss()
        // The identity check against the earlier list makes sure a new list arrived, rather than
        // accepting the old list that already had 25 items.
        waitFor { feed.adapter.currentList !== shown && feed.adapter.currentList?.size == 25 }
        assertEquals((901L..925L).toList(), feed.adapter.currentList!!.map { it.baseId })
        assertEquals(null, feed.feedViewModel.selectedArticle.value)
    }
}
