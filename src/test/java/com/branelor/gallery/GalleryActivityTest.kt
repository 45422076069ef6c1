/*
 * Launches GalleryActivity with three image URLs on the test server and start index 0, passed as
 * intent extras built by GalleryActivity.newArgs. It checks the pager position and the 1-based
 * counter before and after moving to the second page, and that the close button finishes the
 * activity.
 */
package com.branelor.gallery

import android.content.Intent
import android.os.Looper
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest : StandInTest() {

    @Test
    fun opensOnTheFirstImageWithItsCounterAndSwipesToTheNext() {
        val images = arrayOf("a.png", "b.png", "c.png").map { server.url() + "images/$it" }.toTypedArray()
        // The action id only builds the directions. Only their arguments bundle reaches the
        // intent.
        val directions = GalleryActivity.newArgs(com.branelor.southeastky.R.id.action_valsaLin_to_galleryActivity, images, 0)
        val activity = Robolectric.buildActivity(
            GalleryActivity::class.java,
            Intent(app, GalleryActivity::class.java)
                .putExtras(directions.arguments)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, activity.binding.viewPager.currentItem)
        assertEquals("1 of 3", activity.binding.counterText.text.toString())
        // The counter must be shown and laid out with a non-zero width, not merely hold text.
        assertTrue(activity.binding.counterText.isShown && activity.binding.counterText.width > 0)

        // Index 1 shows as 2 of 3. With smoothScroll false, the page changes at once.
        activity.binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2 of 3", activity.binding.counterText.text.toString())

        activity.binding.closeButton.performClick()
        assertEquals(true, activity.isFinishing)
    }
}
