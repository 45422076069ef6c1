package com.branelor.rooms.streams.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.classes.databinding.AssessmentDetailBinding
import app.classes.databinding.AssessmentListItemBinding
import assessment.ResultsBinding
import com.branelor.rooms.assessments.graded_view.GradedAssessmentFragment
import app.classes.databinding.AttachmentItemBinding
import app.classes.databinding.ClassesBinding
import app.classes.model.ClassModel
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamsFragmentTest : MainScreenTest() {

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
    private fun openStream(classId: String): NavHostFragment {
        signIn()
        app.appComponent.classesRepository().publishClasses(listOf(ClassModel(className = "Class $classId", id = classId)))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment.create(R.navigation.rooms_navigation_graph)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return host
    }

    private fun binding(host: NavHostFragment) = binding(host.childFragmentManager.primaryNavigationFragment as StreamsFragment)

    private fun binding(stream: StreamsFragment) = DataBindingUtil.getBinding<ClassesBinding>(stream.requireView())!!

    @Test
    fun theStreamShowsItsPostsATabSwitchesThemAndAnAssignmentLeadsOn() {
        val host = openStream("c-101")
        val screen = binding(host)
        waitUntil { rows(screen.classesListRv).size > 3 }

        val posts = rows(screen.classesListRv)
        assertEquals("Field trip on Friday", (posts[0] as AttachmentItemBinding).descriptionView.text.toString())
        assertEquals("Essay on rivers", (posts[1] as AssessmentDetailBinding).descriptionView.text.toString())
        assertTrue((posts[1] as AssessmentDetailBinding).dueDateView.text.startsWith("Due January 10, 2030 at "))
        assertEquals("Class c-101", screen.classNameView.text.toString())

        // The classwork tab lists no announcements
        screen.streamsTabLayout.getTabAt(2)!!.select()
        waitUntil { rows(screen.classesListRv).let { it.isNotEmpty() && it.none { row -> row is AttachmentItemBinding } } }
        assertTrue(rows(screen.classesListRv).none { it is AttachmentItemBinding })

        // Back on all posts, the essay leads to its assignment's screen
        screen.streamsTabLayout.getTabAt(0)!!.select()
        val essay = { rows(screen.classesListRv).firstOrNull { it is AssessmentDetailBinding && it.descriptionView.text.toString() == "Essay on rivers" } }
        waitUntil { essay() != null }
        essay()!!.root.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.viewAssignmentFragment }
        assertEquals(R.id.viewAssignmentFragment, host.navController.currentDestination?.id)
        assertEquals("as-1", host.navController.currentBackStackEntry?.arguments?.getString("assignmentId"))
    }

    @Test
    fun theGradedQuizsViewOpensItsResults() {
        // The main screen switched to the classes, as a user reaches the stream
        signIn()
        app.appComponent.classesRepository().publishClasses(listOf(ClassModel(className = "Biology", id = "c-101")))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { destination() == R.id.diningFragment }
        switchToClasses()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.lastOrNull() }
        val quiz = { (screen() as? StreamsFragment)?.let { rows(binding(it).classesListRv) }?.filterIsInstance<AssessmentListItemBinding>()?.firstOrNull() }
        waitFor { quiz() != null }
        assertEquals("View", quiz()!!.secondaryButton.text.toString())
        quiz()!!.secondaryButton.performClick()
        waitFor { destination() == R.id.gradedAssessmentFragment }

        val shown = DataBindingUtil.getBinding<ResultsBinding>((screen() as GradedAssessmentFragment).requireView())!!
        shown.executePendingBindings()
        assertTrue(texts(shown.root).containsAll(listOf("Fractions quiz", "18/20 Points | 10 questions")))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aClassWithNoPostsShowsTheEmptyState() {
        val screen = binding(openStream("c-102"))
        waitUntil { screen.executePendingBindings(); screen.emptyMessageView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.emptyMessageView.visibility)
        assertEquals(app.getString(R.string.no_posts), screen.emptyMessageView.text.toString())
        assertEquals(0, rows(screen.classesListRv).size)
    }
}
