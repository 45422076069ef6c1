/*
 * Drives the main activity through a signed-in session and checks that the rooms menu badge
 * follows unread counts pushed through the server's class hub. The badge turns visible for a
 * positive count and hides again at zero. The @After disconnects the badge repository so the
 * subscription the session opens does not outlive the test.
 */
package com.branelor.app.main.activity

import android.view.View
import backend.MainScreenTest
import com.branelor.southeastky.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellCycleTest : MainScreenTest() {

    /**
     * Badge owner passed to every setBadge call in this test.
     */
    private val parent = "urn:branelor:global:sso:user:501"

    @After
    fun closeTheBadgeSubscription() {
        app.appComponent.badgesNotifier().badgeRepository.disconnect()
    }

    @Test
    fun anUnreadCountPushedForAClassShowsTheClassesBadge() {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setup returns before the start destination is reached, so the test waits for the staff
        // fragment before touching the menu.
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }

        // The signed-in session shows the menu and opens the badges subscription.
        waitFor { server.classHub.subscriberCount > 0 }
        assertEquals(View.VISIBLE, activity.binding.menuContent.visibility)

        // A count of 3 for class:1001 on the stream should show the badge; waitFor absorbs the
        // delay before the push reaches the activity.
        server.classHub.setBadge(parent, "class:1001", "stream", 3)
        waitFor { activity.binding.roomsMenuBadgeView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.roomsMenuBadgeView.visibility)

        // A count back to zero hides it again.
        server.classHub.setBadge(parent, "class:1001", "stream", 0)
        waitFor { activity.binding.roomsMenuBadgeView.visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.roomsMenuBadgeView.visibility)
    }
}
