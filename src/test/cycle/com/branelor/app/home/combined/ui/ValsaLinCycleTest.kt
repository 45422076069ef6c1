package com.branelor.app.home.combined.ui

import android.os.Looper
import app.models.SectionType
import backend.StandInTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ValsaLinCycleTest : StandInTest() {

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCombinedFeedPagesTheSchoolsPostsFromTheMainScreen() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        activity.mainViewModel.organizationRepository.selectOrganization(11)
        waitFor { activity.navController.currentDestination?.id == R.id.homeFragment }
        activity.navigateToSection(SectionType.COMBINED_FEED)
        waitFor { activity.navController.currentDestination?.id == R.id.valsaLinFragment }

        val feed = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as ValsaLinFragment
        // The list's first page binds within the prefetch distance, so the second page follows
        waitFor { feed.adapter.currentList?.size == 25 }
        assertEquals((901L..925L).toList(), feed.adapter.currentList!!.map { it.baseId })
    }
}
