package com.branelor.app.submit_assignment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.attachments3.LinkAttachment
import app.di3.Resource
import app.submissions.SubmissionHistoryUI
import app.submitassignment.LinkAttachmentHandler
import app.submitassignment.SubmitAssignmentAction
import app.submitassignment.SubmissionHistoryViewModel
import app.submitassignment.ViewAssignment
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import submission.model.SubmissionHistoryStatus
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AssignmentScreensCycleTest : MainScreenTest() {

    @After
    fun closeTheBadgeSubscription() {
        app.appComponent.badgesNotifier().badgeRepository.disconnect()
    }

    /** Signed in to the class, switches the main screen to the classes and follows the direction the stream or the classwork list gives. */
    private inline fun <reified F : Fragment> openFromTheClasses(email: String, password: String, direction: NavDirections): F {
        signIn(email, password)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        activity.binding.switchView.performClick()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        activity.navController.navigate(direction)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.lastOrNull() as? F }
        waitFor { screen()?.view != null }
        return screen()!!
    }

    private fun <T : View> firstOf(type: Class<T>, view: View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstOf(type, view.getChildAt(it)) }
        else -> null
    }

    private fun history(submissionId: String): List<SubmissionHistoryUI> {
        val history = app.appComponent.viewModelProviderFactory().create(SubmissionHistoryViewModel::class.java)
        history.submissionHistories.observeForever(Observer {})
        history.submissionId = submissionId
        history.setSubmission()
        waitFor { history.submissionHistories.value != null }
        return history.submissionHistories.value!!
    }

    @Test
    fun anAssignmentSubmittedFromItsScreenShowsInItsHistory() {
        val screen = openFromTheClasses<SubmitAssignmentFragment>("student@southeast.example", "Student#2024", SubmitAssignmentAction("as-1"))
        waitFor { screen.viewModel.assignment.value.id == "as-1" }
        screen.binding().executePendingBindings()
        assertEquals("Graphing linear equations", screen.binding().timeText.text.toString())

        // A link from the attachment sheet, an answer typed in, then Submit
        LinkAttachmentHandler(screen).invoke(LinkAttachment("https://docs.southeast.example/alex/lab-report"))
        screen.binding().answerInput.setText("My lab report")
        screen.binding().submitButton.performClick()
        waitFor { history("s-1-601").size == 2 }

        val submitted = history("s-1-601").last().message
        assertEquals(SubmissionHistoryStatus.submitted, submitted.status)
        assertEquals(listOf("https://docs.southeast.example/alex/lab-report"), submitted.attachments.map { it.fileName })
    }

    @Test
    fun aFileRequiredAssignmentIsNotSentWithoutAFile() {
        val screen = openFromTheClasses<SubmitAssignmentFragment>("student@southeast.example", "Student#2024", SubmitAssignmentAction("as-1"))
        waitFor { screen.viewModel.assignment.value.id == "as-1" }

        screen.binding().answerInput.setText("My lab report")
        screen.binding().submitButton.performClick()
        waitFor { screen.viewModel.selectedIndex.value != null }

        assertEquals(R.string.missing_attachments, screen.viewModel.selectedIndex.value)
        assertEquals(1, history("s-1-601").size)
    }

    @Test
    fun aQuestionAskedFromTheAssignmentReachesTheTeachersThread() {
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        val screen = openFromTheClasses<ViewAssignmentFragment>("parent@southeast.example", "Parent#2024", ViewAssignment("as-1"))
        waitFor { screen.viewModel.assignment.value.id == "as-1" }
        screen.binding().executePendingBindings()
        assertEquals("Graphing linear equations", screen.binding().timeText.text.toString())

        val question = screen.binding().haveQuestionView
        question.toggleExpanded()
        firstOf(EditText::class.java, question)!!.setText("Can the drawing be a photo?")
        question.onSendClick()

        val repository = app.appComponent.messagesThreadRepository()
        val userId = app.appComponent.authRepository().userId()
        val asked = {
            runBlocking {
                withTimeout(20_000) { repository.getChatThreadMessages("t-1", userId).first { it is Resource.ResourceSuccess } }
            }.data!!.messages.any { it.content == "Can the drawing be a photo?" }
        }
        waitFor { asked() }
        assertTrue(asked())
    }
}
