package com.branelor.media.staff.ui

import android.os.Looper
import app.binding.staff.StaffListBinding
import backend.StandInTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StaffCycleTest : StandInTest() {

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

    /** The high school opens on its first section (dining); the user picks its staff section, which lists the seed staff. */
    private fun openStaff(): StaffFragment {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { activity.mainViewModel.organizationState.value?.data == true }
        activity.mainViewModel.organizationRepository.run { selectOrganization(12); selectTab(201) }
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as StaffFragment
        waitFor { screen.adapter.currentList?.size == 2 }
        return screen
    }

    private fun search(screen: StaffFragment, text: String) {
        (screen.requireBinding() as StaffListBinding).toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        screen.searchView.setQuery(text, false)
    }

    @Test
    fun aStaffSearchFindsTheSeedTeacher() {
        val screen = openStaff()
        assertEquals(listOf("Alice Moore", "Ben Ortiz"), screen.adapter.currentList!!.map { it.fullName })

        search(screen, "Ortiz")
        waitFor { screen.adapter.currentList?.size == 1 }

        assertEquals("Ben Ortiz", screen.adapter.currentList!!.single().fullName)
    }

    @Test
    fun aSearchWithNoMatchLeavesTheDirectoryEmpty() {
        val screen = openStaff()

        search(screen, "Zebulon")
        waitFor { screen.adapter.currentList?.isEmpty() == true }

        assertEquals(0, screen.adapter.itemCount)
    }
}
