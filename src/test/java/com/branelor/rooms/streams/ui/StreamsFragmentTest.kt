/*
 * Runs the class stream screen under Robolectric and checks what it shows against the posts,
 * classes and assessments the backend returns. openStream signs in, can publish an extra class,
 * and hosts the rooms navigation graph in a bare AppCompatActivity. binding then takes the
 * ClassesBinding from the stream fragment, and rows lays out a RecyclerView and runs its rows'
 * pending bindings so their text can be read. Results arrive asynchronously, so each check first
 * polls with waitUntil. One test instead reaches the stream through MainActivity, using the
 * inherited waitFor, destination and switchToClasses helpers.
 */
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
import app.classes.databinding.AttachmentItemBinding
import app.classes.databinding.ClassesBinding
import app.classes.model.ClassModel
import app.models.LanguageModel
import app.teacher.ChoiceAnswer
import app.teacher.QuestionAnswerInput
import app.teacher.QuestionType
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamsFragmentTest : MainScreenTest() {

    /**
     * Polls for up to 20 seconds, idling the main looper and sleeping 20 ms between checks. It
     * does not fail on timeout, so the assertion that follows reports the failure. The last idle
     * drains whatever the final state change posted.
     */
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
        // Exact 1080×1920 specs give the list a fixed size, so the layout manager creates child
        // views although no frame is ever drawn. Every child must carry a data binding, or the !!
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
            .onEach { it.executePendingBindings() }
    }

    // The class's sections graph in a plain activity; the program's injector hands the stream its ViewModel factory.
    private fun openStream(draft: ClassModel? = null): NavHostFragment {
        signIn()
        // The given class is published only after signIn; the empty-state test expects the stream
        // to open on it.
        draft?.let { app.appComponent.classesRepository().publishClasses(listOf(it)) }
        // The theme is set before setup() creates the activity, so the fragment's views inflate
        // with the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment.create(R.navigation.rooms_navigation_graph)
        // commitNow attaches the host synchronously, so its child fragment manager already holds
        // the start destination when binding(host) reads it.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return host
    }

    /**
     * The primary navigation fragment is expected to be a StreamsFragment; the cast throws on any
     * other destination.
     */
    private fun binding(host: NavHostFragment) = binding(host.childFragmentManager.primaryNavigationFragment as StreamsFragment)

    private fun binding(stream: StreamsFragment) = DataBindingUtil.getBinding<ClassesBinding>(stream.requireView())!!

    @Test
    fun theStreamShowsItsPostsATabSwitchesThemAndAnAssignmentLeadsOn() {
        val host = openStream()
        val screen = binding(host)
        // More than three rows means the first page of posts has been bound, not just a partial
        // list.
        waitUntil { rows(screen.classesListRv).size > 3 }

        val posts = rows(screen.classesListRv)
        assertEquals("Field trip on Friday", (posts[0] as AttachmentItemBinding).descriptionView.text.toString())
        assertEquals("Graphing linear equations", (posts[1] as AssessmentDetailBinding).descriptionView.text.toString())
        assertTrue((posts[1] as AssessmentDetailBinding).dueDateView.text.startsWith("Due June 12, 2030 at "))
        assertEquals("Algebra I", screen.classNameView.text.toString())

        // The post's link is handed to the browser
        val links = (posts[0] as AttachmentItemBinding).attachmentList.findViewById<RecyclerView>(R.id.recycler_view)
        rows(links)[0].root.performClick()
        // The click starts an activity whose data is the link; shadowOf(app).nextStartedActivity
        // returns that intent.
        assertEquals("https://example.org/reading", shadowOf(app).nextStartedActivity.dataString)

        // The classwork tab lists no announcements
        screen.streamsTabLayout.getTabAt(2)!!.select()
        // The condition also requires rows, because an empty list right after the tab switch would
        // pass the "no announcements" check trivially.
        waitUntil { rows(screen.classesListRv).let { it.isNotEmpty() && it.none { row -> row is AttachmentItemBinding } } }
        assertTrue(rows(screen.classesListRv).none { it is AttachmentItemBinding })

        // Back on all posts, the essay leads to its assignment's screen
        screen.streamsTabLayout.getTabAt(0)!!.select()
        // A lambda is used so that each call reads the current rows; switching tabs rebinds the
        // list, and bindings fetched earlier would be stale.
        val essay = { rows(screen.classesListRv).firstOrNull { it is AssessmentDetailBinding && it.descriptionView.text.toString() == "Graphing linear equations" } }
        waitUntil { essay() != null }
        essay()!!.root.performClick()
        // Navigation after the click is not immediate, so the test waits for the destination
        // before asserting it and the back-stack argument.
        waitUntil { host.navController.currentDestination?.id == R.id.viewAssignmentFragment }
        assertEquals(R.id.viewAssignmentFragment, host.navController.currentDestination?.id)
        assertEquals("as-1", host.navController.currentBackStackEntry?.arguments?.getString("assignmentId"))
    }

    @Test
    fun anotherClassChosenShowsItsPostsWhenItsFirstPageComesAfterItsState() {
        val screen = binding(openStream())
        waitUntil { rows(screen.classesListRv).size > 3 }
        val classes = app.appComponent.classesRepository()
        classes.selectClass(classes.classesFlow.value.first { it.className == "World History" })
        // The page loads while the screen is busy; then each message is handled with a frame after it
        val looper = shadowOf(Looper.getMainLooper())
        // Idling once, then sleeping 2 seconds with no messages run, lets the class's page load
        // while the main thread is busy. Each queued task is then run singly, with
        // executePendingBindings after it as a frame would. The list must end up visible with the
        // new class's posts, even though the class's state was handled before its first page
        // arrived.
        looper.idle()
        Thread.sleep(2_000)
        while (!looper.isIdle) { looper.runOneTask(); screen.executePendingBindings() }

        assertEquals(View.VISIBLE, screen.classesListRv.visibility)
        assertEquals("Museum visit on Thursday", (rows(screen.classesListRv)[0] as AttachmentItemBinding).descriptionView.text.toString())
    }

    @Test
    fun translatingAPostShowsItInTheAppLanguage() {
        val screen = binding(openStream())
        // The language is switched to Spanish before the translate button is pressed, so the
        // translation targets "es".
        app.appComponent.organizationRepository().setLanguage(LanguageModel(id = 2, name = "Español", code = "es"))
        val post = { rows(screen.classesListRv).firstOrNull() as? AttachmentItemBinding }
        waitUntil { post() != null }
        post()!!.actionButton.performClick()
        waitUntil { post()?.descriptionView?.text.toString() == "Excursión el viernes" }
        assertEquals("Excursión el viernes", post()!!.descriptionView.text.toString())
    }

    @Test
    fun theOpenQuizOfTheStreamStartsTheAssessment() {
        // The main screen switched to the classes, as a user reaches the stream
        signIn()
        app.appComponent.classesRepository().publishClasses(listOf(ClassModel(className = "Algebra I", id = "class:1001")))
        // Assigning the inherited controller lets waitFor, destination and activity work on this
        // MainActivity.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main screen first settles on the dining destination before the switch to classes.
        waitFor { destination() == R.id.diningFragment }
        switchToClasses()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        // Both lambdas query again on each call, because the top fragment of the main host changes
        // during the switch; quiz stays null until a StreamsFragment shows an
        // AssessmentListItemBinding row.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.lastOrNull() }
        val quiz = { (screen() as? StreamsFragment)?.let { rows(binding(it).classesListRv) }?.filterIsInstance<AssessmentListItemBinding>()?.firstOrNull() }
        waitFor { quiz() != null }
        assertTrue(texts(quiz()!!.root).contains("Fractions check-in"))
        quiz()!!.secondaryButton.performClick()
        waitFor { destination() == R.id.submitAssessmentFragment }
        assertEquals(R.id.submitAssessmentFragment, destination())
    }

    @Test
    fun aTurnedInQuizShowsAsTurnedInWithoutItsStartButton() {
        signIn()
        val answers = listOf(QuestionAnswerInput("q-1", QuestionType.SHORT_ANSWER, "0.5"),
            QuestionAnswerInput("q-3", QuestionType.ALTERNATIVE_CHOICE, choices = listOf(ChoiceAnswer("c-31"))),
            QuestionAnswerInput("q-4", QuestionType.MULTIPLE_SELECTION, choices = listOf(ChoiceAnswer("c-41"))))
        // last() blocks until the submission flow completes, so the stream loads after the quiz is
        // turned in.
        runBlocking { app.appComponent.assessmentsProvider().submitAnswers("assessment-100", true, answers).last() }

        val screen = binding(openStream())
        val quiz = { rows(screen.classesListRv).filterIsInstance<AssessmentListItemBinding>().firstOrNull() }
        waitUntil { quiz() != null }
        assertTrue(texts(quiz()!!.root).any { it.startsWith("Turned in ") })
        // The start button is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, quiz()!!.secondaryButton.visibility)
    }

    @Test
    fun aClassWithNoPostsShowsTheEmptyState() {
        val screen = binding(openStream(ClassModel(className = "Grade 3 Art", id = "class:2002")))
        // Pending bindings run inside the condition because the empty message's visibility is
        // bound and changes only when bindings execute.
        waitUntil { screen.executePendingBindings(); screen.emptyMessageView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.emptyMessageView.visibility)
        assertEquals(app.getString(R.string.no_posts), screen.emptyMessageView.text.toString())
        assertEquals(0, rows(screen.classesListRv).size)
    }
}
