package com.branelor.app.main.activity

import android.os.Looper
import android.view.View
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShellCycleTest : StandInTest() {

    private val parent = "urn:branelor:global:sso:user:501"
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun closeTheBadgeSubscription() {
        app.appComponent.badgesNotifier().badgeRepository.disconnect()
    }

    @Test
    fun anUnreadCountPushedForAClassShowsTheClassesBadge() {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }

        // The signed-in session shows the menu and opens the badges subscription.
        waitFor { server.classHub.subscriberCount > 0 }
        assertEquals(View.VISIBLE, activity.binding.menuContent.visibility)

        server.classHub.setBadge(parent, "class:1001", "stream", 3)
        waitFor { activity.binding.roomsMenuBadgeView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.roomsMenuBadgeView.visibility)

        // A count back to zero hides it again.
        server.classHub.setBadge(parent, "class:1001", "stream", 0)
        waitFor { activity.binding.roomsMenuBadgeView.visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.roomsMenuBadgeView.visibility)
    }
}
