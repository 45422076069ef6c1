package com.branelor.rooms.streams.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.classes.databinding.AssessmentDetailBinding
import app.classes.databinding.AttachmentItemBinding
import app.classes.databinding.ClassesBinding
import app.classes.model.ClassModel
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamsFragmentTest : StandInTest() {

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Lays the list out and runs the rows' bindings, as a frame would.
    private fun rows(list: RecyclerView): List<ViewDataBinding> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
            .onEach { it.executePendingBindings() }
    }

    // The class's sections graph in a plain activity; the program's injector hands the stream its ViewModel factory.
    private fun openStream(draft: ClassModel? = null): NavHostFragment {
        signIn()
        draft?.let { app.appComponent.classesRepository().publishClasses(listOf(it)) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment.create(R.navigation.rooms_navigation_graph)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return host
    }

    private fun binding(host: NavHostFragment) =
        DataBindingUtil.getBinding<ClassesBinding>((host.childFragmentManager.primaryNavigationFragment as StreamsFragment).requireView())!!

    @Test
    fun theStreamShowsItsPostsATabSwitchesThemAndAnAssignmentLeadsOn() {
        val host = openStream()
        val screen = binding(host)
        waitUntil { rows(screen.classesListRv).size > 3 }

        val posts = rows(screen.classesListRv)
        assertEquals("Field trip on Friday", (posts[0] as AttachmentItemBinding).descriptionView.text.toString())
        assertEquals("Graphing linear equations", (posts[1] as AssessmentDetailBinding).descriptionView.text.toString())
        assertEquals("Algebra I", screen.classNameView.text.toString())

        // The classwork tab lists no announcements
        screen.streamsTabLayout.getTabAt(2)!!.select()
        waitUntil { rows(screen.classesListRv).let { it.isNotEmpty() && it.none { row -> row is AttachmentItemBinding } } }
        assertTrue(rows(screen.classesListRv).none { it is AttachmentItemBinding })

        // Back on all posts, the essay leads to its assignment's screen
        screen.streamsTabLayout.getTabAt(0)!!.select()
        val essay = { rows(screen.classesListRv).firstOrNull { it is AssessmentDetailBinding && it.descriptionView.text.toString() == "Graphing linear equations" } }
        waitUntil { essay() != null }
        essay()!!.root.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.viewAssignmentFragment }
        assertEquals(R.id.viewAssignmentFragment, host.navController.currentDestination?.id)
        assertEquals("as-1", host.navController.currentBackStackEntry?.arguments?.getString("assignmentId"))
    }

    @Test
    fun aClassWithNoPostsShowsTheEmptyState() {
        val screen = binding(openStream(ClassModel(className = "Grade 3 Art", id = "class:2002")))
        waitUntil { screen.executePendingBindings(); screen.emptyMessageView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.emptyMessageView.visibility)
        assertEquals(app.getString(R.string.no_posts), screen.emptyMessageView.text.toString())
        assertEquals(0, rows(screen.classesListRv).size)
    }
}
