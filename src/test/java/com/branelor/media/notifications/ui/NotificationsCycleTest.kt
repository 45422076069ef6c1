/*
 * Checks two ways into the notifications screen from the main activity. In the first, a launch
 * intent carries organization 12 in the open_notifications_section extra. In the second, the
 * screen is opened through organization 12's tab 203. After navigation, the screen's adapter holds
 * three messages in order, the list is shown and the empty text is hidden. The push extras also
 * switch the current organization to 12. The second test reads each row's date view once three
 * rows are laid out.
 */
package com.branelor.media.notifications.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import com.google.gson.JsonParser
import databinding.NotificationsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsCycleTest : MainScreenTest() {

    @Test
    fun aPushsExtrasOpenTheSchoolsNotificationsSection() {
        signIn()

        // As the push's notification opens the app
        val push = Intent(app, MainActivity::class.java)
            .putExtra("open_notifications_section", 12L)
            .putExtra("content", "")
            .putExtra("content_type", "")
        // The intent is given to buildActivity, so the activity reads these extras during setup.
        controller = Robolectric.buildActivity(MainActivity::class.java, push).setup()
        waitFor { activity.navController.currentDestination?.id == R.id.notificationsFragment }
        assertEquals(R.id.notificationsFragment, activity.navController.currentDestination?.id)

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as NotificationsFragment
        // Messages are compared only after all three reach the adapter.
        waitFor { screen.adapter.itemCount == 3 }
        assertEquals(
            listOf("School closes early on Friday.", "Picture day is moved to next week.", "Buses run late because of snow."),
            screen.adapter.currentList!!.map { it.message })
        val binding = screen.requireBinding() as NotificationsBinding
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.notificationsList.visibility, binding.emptyText.visibility))
        // Opening from the extras also switches the current organization to the one named in them.
        assertEquals(12L, activity.mainViewModel.organizationRepository.currentOrganization.value.id)
    }

    @Test
    fun theListShowsTheDaysTheNotificationsCarry() {
        openSchool(12).selectTab(203)
        waitFor { destination() == R.id.notificationsFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as NotificationsFragment
        val list = (screen.requireBinding() as NotificationsBinding).notificationsList
        // Waiting for three child views ensures the rows are bound before their date views are
        // read.
        waitFor { list.childCount == 3 }

        // Each row's date view shows the notification's day as a short month name and day number,
        // newest first.
        assertEquals(listOf("Mar 14", "Mar 10", "Feb 27"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.date_view).text.toString() })
    }
}
