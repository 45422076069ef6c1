/*
 * End-to-end tests of the assignment screens reached from the classes section. Each test signs in,
 * opens the main activity, switches to the classes graph and navigates with a NavDirections to the
 * screen under test. follow resolves the top fragment of the main nav host, firstOf searches a
 * view tree, and history builds a fresh SubmissionHistoryViewModel to read what is stored for a
 * submission. The tests cover submitting with a link attachment and seeing it in the history, and
 * the file-required check seen from the view model and from the snackbar. They also cover a
 * question sent from the view screen reaching a chat thread.
 */
package com.branelor.app.submit_assignment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attachments3.AttachmentsBottomSheetDialog
import app.attachments3.InsertLinkDialog
import app.submit_assignment.databinding.SubmitAssignmentBindingImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.classes.model.ClassModel
import app.attachments3.LinkAttachment
import app.di3.Resource
import app.submissions.SubmissionHistoryUI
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

    /**
     * Disconnects the badge subscription that the signed-in main activity opens, so it does not
     * carry into the next test.
     */
    @After
    fun closeTheBadgeSubscription() {
        app.appComponent.badgesNotifier().badgeRepository.disconnect()
    }

    /** Signed in to the class, switches the main screen to the classes and follows the direction the stream or the classwork list gives. */
    private inline fun <reified F : Fragment> openFromTheClasses(email: String, password: String, direction: NavDirections): F {
        signIn(email, password)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        switchToClasses()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        return follow(direction)
    }

    /**
     * Navigates, then returns the newest child fragment of the main nav host once it is an F with
     * a view. The reified as? cast rejects the previous screen while the transaction is still
     * pending. If no F appears, screen() stays null and the final !! throws.
     */
    private inline fun <reified F : Fragment> follow(direction: NavDirections): F {
        activity.navController.navigate(direction)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.lastOrNull() as? F }
        waitFor { screen()?.view != null }
        return screen()!!
    }

    /**
     * Depth-first pre-order search that returns the view itself if it is a T, else the first match
     * among its children in index order, or null when the subtree has none.
     */
    private fun <T : View> firstOf(type: Class<T>, view: View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstOf(type, view.getChildAt(it)) }
        else -> null
    }

    /**
     * Each call creates a new view model from the app's factory, so the history is read again
     * rather than cached. The no-op observer is never removed, so the LiveData stays active.
     * submissionId is set before setSubmission, which takes no argument.
     */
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
        // Student account. The action opens assignment as-1, whose submission is read back later
        // as s-1-601.
        val screen = openFromTheClasses<SubmitAssignmentFragment>("student@southeast.example", "Student#2024", SubmitAssignmentAction("as-1"))
        waitFor { screen.viewModel.assignment.value.id == "as-1" }
        // executePendingBindings pushes the loaded assignment into the views now instead of on the
        // next frame, so timeText already holds the title.
        screen.binding().executePendingBindings()
        assertEquals("Graphing linear equations", screen.binding().timeText.text.toString())

        // A link from the attachment sheet that Add attachment opens, an answer typed in, then Submit
        assertEquals("Add attachment", screen.binding().actionButton.text.toString())
        // With no attachment yet, the action button opens the attachments bottom sheet in the
        // fragment's parent manager.
        screen.binding().actionButton.performClick()
        waitFor { screen.parentFragmentManager.fragments.any { it is AttachmentsBottomSheetDialog } }
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<AttachmentsBottomSheetDialog>().single()
        // buttonFourth opens the insert-link dialog as a child of the sheet, where the URL is
        // typed and added.
        sheet.binding.buttonFourth.performClick()
        waitFor { sheet.childFragmentManager.fragments.any { it is InsertLinkDialog } }
        val link = sheet.childFragmentManager.fragments.filterIsInstance<InsertLinkDialog>().single().requireView()
        link.findViewById<EditText>(R.id.link_text_input).setText("https://docs.southeast.example/alex/lab-report")
        link.findViewById<View>(R.id.add_link_button).performClick()
        // The sheet is dismissed by hand. The next wait holds until the view model's messages list
        // is non-empty.
        sheet.dismiss()
        waitFor { screen.viewModel.messages.value.isNotEmpty() }
        // The link's row opens it in the attachment viewer
        waitFor { screen.binding().recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Clicking row 0 navigates to the attachment viewer. Popping back returns to the same
        // fragment instance, whose view is recreated, hence the check on screen.view.
        screen.binding().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { destination() == R.id.attachmentViewerFragment }
        activity.navController.popBackStack()
        waitFor { destination() == R.id.submitAssignmentFragment && screen.view != null }
        screen.binding().answerInput.setText("My lab report")
        assertEquals("Submit", screen.binding().submitButton.text.toString())
        screen.binding().submitButton.performClick()
        // Two entries are expected: the one the history already holds (the file-required test
        // still sees 1) and the new submission.
        waitFor { history("s-1-601").size == 2 }

        val submitted = history("s-1-601").last().message
        assertEquals(SubmissionHistoryStatus.submitted, submitted.status)
        // The link attachment is recorded with its URL as fileName.
        assertEquals(listOf("https://docs.southeast.example/alex/lab-report"), submitted.attachments.map { it.fileName })

        // Back on the assignment, its Submission history lists both versions
        waitFor { destination() != R.id.submitAssignmentFragment }
        val again = follow<SubmitAssignmentFragment>(SubmitAssignmentAction("as-1"))
        waitFor { again.viewModel.assignment.value.id == "as-1" }
        (again.binding() as SubmitAssignmentBindingImpl).mboundView12.performClick()
        waitFor { destination() == R.id.submissionHistoryFragment }
        // The history screen is the newest child of the nav host. Its list is looked up again on
        // each read because its view may be replaced.
        val shown = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()
        val list = { shown.requireView().findViewById<RecyclerView>(R.id.rv_submission_history) }
        waitFor { list().adapter?.itemCount == 2 }
        // A RecyclerView creates no rows without a measure and layout pass, so the list is laid
        // out at 1080x1920 before texts reads its rows.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list().layout(0, 0, 1080, 1920)
        waitFor { texts(list()).contains("Submitted") }
        assertTrue(texts(list()).contains("Submitted"))
    }

    @Test
    fun aFileRequiredAssignmentIsNotSentWithoutAFile() {
        val screen = openFromTheClasses<SubmitAssignmentFragment>("student@southeast.example", "Student#2024", SubmitAssignmentAction("as-1"))
        waitFor { screen.viewModel.assignment.value.id == "as-1" }

        screen.binding().answerInput.setText("My lab report")
        screen.binding().submitButton.performClick()
        // selectedIndex carries a string resource id for the message to show; the test waits for
        // it to be set.
        waitFor { screen.viewModel.selectedIndex.value != null }

        // With a file required and no attachment, the id is missing_attachments and nothing is
        // sent, so the history keeps its single prior entry.
        assertEquals(R.string.missing_attachments, screen.viewModel.selectedIndex.value)
        assertEquals(1, history("s-1-601").size)
    }

    @Test
    fun aFileRequiredAssignmentSentWithoutAFileShowsWhy() {
        val screen = openFromTheClasses<SubmitAssignmentFragment>("student@southeast.example", "Student#2024", SubmitAssignmentAction("as-1"))
        waitFor { screen.viewModel.assignment.value.id == "as-1" }

        screen.binding().submitButton.performClick()
        // The snackbar lives under the root view and is found by Material's snackbar_text id. The
        // lambda yields null until the snackbar is shown.
        val shown = { screen.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor { shown() != null }

        assertEquals("This assignment requires a file.", shown())
    }

    @Test
    fun aQuestionAskedFromTheAssignmentReachesTheTeachersThread() {
        // Resets WorkManager and initialises it with single-thread executors, so any work the send
        // enqueues runs during the test.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        // Parent account, opening as-1 through the ViewAssignment action.
        val screen = openFromTheClasses<ViewAssignmentFragment>("parent@southeast.example", "Parent#2024", ViewAssignment("as-1"))
        waitFor { screen.viewModel.assignment.value.id == "as-1" }
        screen.binding().executePendingBindings()
        assertEquals("Graphing linear equations", screen.binding().timeText.text.toString())

        val question = screen.binding().haveQuestionView
        // The view is expanded, then the first EditText found inside it gets the question, and
        // onSendClick sends it.
        question.toggleExpanded()
        firstOf(EditText::class.java, question)!!.setText("Can the drawing be a photo?")
        question.onSendClick()

        val repository = app.appComponent.messagesThreadRepository()
        val userId = app.appComponent.authRepository().userId()
        // Re-queries thread t-1 on each poll. It takes the first successful Resource within 20 s
        // and checks whether any message carries the question's text. A flow that never succeeds
        // ends in a timeout exception from withTimeout.
        val asked = {
            runBlocking {
                withTimeout(20_000) { repository.getChatThreadMessages("t-1", userId).first { it is Resource.ResourceSuccess } }
            }.data!!.messages.any { it.content == "Can the drawing be a photo?" }
        }
        waitFor { asked() }
        assertTrue(asked())
    }
}
