package com.branelor.gallery

import android.content.Intent
import android.os.Looper
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest : StandInTest() {

    @Test
    fun opensOnTheImageItWasGivenAndSwipesToTheNext() {
        val images = arrayOf("a.png", "b.png", "c.png").map { server.url() + "images/$it" }.toTypedArray()
        val directions = GalleryActivity.newArgs(com.branelor.southeastky.R.id.action_valsaLin_to_galleryActivity, images, 1)
        val activity = Robolectric.buildActivity(
            GalleryActivity::class.java,
            Intent(app, GalleryActivity::class.java)
                .putExtras(directions.arguments)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals("2 of 3", activity.binding.counterText.text.toString())

        activity.binding.viewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3 of 3", activity.binding.counterText.text.toString())

        activity.binding.closeButton.performClick()
        assertEquals(true, activity.isFinishing)
    }
}
