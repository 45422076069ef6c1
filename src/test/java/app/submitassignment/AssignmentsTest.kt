/*
 * Drives the submit-assignment screens against the backend that the base test class provides,
 * using Robolectric, with view models built from the app's own factory. The helpers `open`,
 * `upload` and `history` each start some work and then block in `await`, which pumps the main
 * looper until the wanted value appears. A submission runs in a fixed order: `open` the
 * assignment, `upload` a file, add messages to the view model, run `SubmitFormCoroutine`, then
 * reopen the assignment and read its history to check what the server kept. The worker test also
 * starts WorkManager on its own executors, so the queued worker runs during the test.
 */
package app.submitassignment

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import app.attachments.model.CreateAttachmentRequestDTO
import app.di3.Resource
import app.handlers.DateFormatter
import backend.StandInTest
import com.branelor.app.submit_assignment.AssignmentUI
import com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.southeastky.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import submission.model.SubmissionHistoryStatus
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AssignmentsTest : StandInTest() {

    private fun signInToTheClass(email: String, password: String) {
        signIn(email, password)
    }

    /** Runs the main thread (its clock too, for the view model's delays) until [value] gives something. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        // The loop allows 20 seconds of wall time. Each pass moves the main looper's clock on by
        // 50 ms, so delayed posts run, and then sleeps 20 ms so that background threads can
        // deliver. The first non-null result ends the wait, so an empty list or `false` counts as
        // an answer.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * LiveData built from transformations or mediators only computes while it has an active
     * observer, so a no-op observer is attached forever to keep the value flowing for the rest of
     * the test.
     */
    private fun <T> observed(live: LiveData<T>) = live.also { it.observeForever(Observer {}) }

    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(): T =
        app.appComponent.viewModelProviderFactory().create(T::class.java)

    private fun open(id: String): Pair<SubmitAssignmentViewModel, AssignmentUI> {
        val vm = viewModel<SubmitAssignmentViewModel>()
        observed(vm.assignmentLive)
        vm.setAssignment(id)
        // The wait filters on the id because the view model can already hold a different or
        // default assignment before `setAssignment` takes effect.
        return vm to await("assignment $id") { vm.assignment.value.takeIf { it.id == id } }
    }

    /** Creates an assignment file and puts its bytes at the upload address, as the attachment sheet does. */
    private fun upload(name: String, signed: Boolean = true): Pair<Attachment, Resource<Any>> = runBlocking {
        val repository = app.appComponent.attachmentsRepository()
        // Uploading takes two steps. The first call creates the attachment record and returns its
        // addresses, and the first emission that is not a loading state is taken as the answer.
        val created = withTimeout(20_000) {
            repository.uploadAttachment("assignments", CreateAttachmentRequestDTO(name, "application/pdf"))
                .first { it !is Resource.ResourceLoading }
        }.data!!
        val file = File.createTempFile("report", ".pdf").apply { writeText("%PDF-1.4 lab report") }
        // With `signed = false`, everything from "?" onward is cut from the presigned address,
        // which drops its query part. The failing-upload test expects that upload to come back
        // with code 403.
        val address = if (signed) created.presigned_url!! else created.presigned_url!!.substringBefore("?")
        val uploaded = withTimeout(20_000) {
            repository.uploadFileToAws(address, file, "application/pdf").first { it !is Resource.ResourceLoading }
        }
        // The returned Attachment is built from the created record's fields, whatever the upload's
        // outcome. Callers check the second value of the pair to learn whether the bytes arrived.
        Attachment(id = created.id!!, public_url = created.public_url!!, fileName = created.file_name!!,
            mime_type = created.mime_type!!, isFlagged = false) to uploaded
    }

    private fun history(submissionId: String): List<app.submissions.SubmissionHistoryUI> {
        val history = viewModel<SubmissionHistoryViewModel>()
        observed(history.submissionHistories)
        // The id is assigned before `setSubmission` is called. Because `await` waits for a
        // non-null value, an empty history still ends the wait.
        history.submissionId = submissionId
        history.setSubmission()
        return await("the submission's history") { history.submissionHistories.value }
    }

    @Test
    fun aSeedAssignmentLoadsWithItsTeacherFilesLinksAndDueDate() {
        signInToTheClass("student@southeast.example", "Student#2024")

        val (vm, assignment) = open("as-1")

        assertEquals("Graphing linear equations", assignment.title)
        assertEquals("Maria Lopez", assignment.teacher.fullName)
        assertEquals(listOf("graph-paper.pdf", "lines"), assignment.attachments.map { it.fileName })
        assertTrue(assignment.fileRequired)
        assertEquals("s-1-601", assignment.submission.id)
        assertFalse(assignment.submission.turnedIn)
        assertEquals("Submit assignment", vm.title.value)
        // The navigation value arrives later than the assignment itself, so it is awaited rather
        // than read directly.
        assertEquals(SubmissionType.Submit, await("the submit type") { vm.navigation.value })
    }

    @Test
    fun aFileAndALinkTurnTheAssignmentInAndTheHistoryShowsTheSubmission() {
        signInToTheClass("student@southeast.example", "Student#2024")
        val (vm, _) = open("as-1")
        val (file, uploaded) = upload("lab-report.pdf")
        assertTrue(uploaded is Resource.ResourceSuccess)

        // The file and the link enter the view model as message items before the text is set.
        // Running the coroutine then sends all three together.
        vm.addMessage(vm.mapper.toAttachmentItem(file))
        vm.addMessage(vm.mapper.linkMapper.mapLink("https://docs.southeast.example/alex/lab-report"))
        vm.messageText.value = "My lab report"
        runBlocking { SubmitFormCoroutine(vm).run() }
        // `showDialog` going back to false marks the end of the submission. With a value of true,
        // `takeIf { !it }` yields null and the wait goes on; with false, it returns false, which
        // is non-null, so the wait stops.
        await("the end of the submission") { vm.showDialog.value?.takeIf { !it } }

        val (again, turnedIn) = open("as-1")
        assertTrue(turnedIn.submission.turnedIn)
        assertEquals("My lab report", turnedIn.submission.content.content)
        // the title follows the assignment on the loader's thread
        assertEquals("View assignment", await("the view title") { again.title.value.takeIf { it != "Submit assignment" } })
        // The history is expected to hold two entries, with the submission as the last one.
        val entries = history("s-1-601")
        assertEquals(2, entries.size)
        val submitted = entries.last().message
        assertEquals(SubmissionHistoryStatus.submitted, submitted.status)
        assertEquals("Alex Rivera", submitted.author)
        assertEquals(listOf("lab-report.pdf", "https://docs.southeast.example/alex/lab-report"), submitted.attachments.map { it.fileName })
    }

    @Test
    fun theWorkerSendsTheQuestionIntoTheTeachersThread() {
        signInToTheClass("parent@southeast.example", "Parent#2024")
        // Clearing the delegate first lets `WorkManager.initialize` run again even if an earlier
        // test initialized it, because initialize refuses a second initialization. Single-thread
        // executors run the work off the main looper.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        val (vm, _) = open("as-1")
        val sent = mutableListOf<String>()
        // The Unconfined dispatcher runs the collector on the emitting thread, so an id is in
        // `sent` as soon as `sendMessage` emits it. The first id emitted is the one the worker is
        // given.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch {
            vm.uploadEventsFlow.collect { sent += it }
        }

        vm.sendMessage("Can the drawing be a photo?")
        val deliveryId = await("the question's message") { sent.firstOrNull() }
        collecting.cancel()

        val request = OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>().setInputData(workDataOf("message_id" to deliveryId)).build()
        val workManager = WorkManager.getInstance(app)
        // `result.get()` blocks until the request is enqueued. The following await polls the
        // work's state until it reaches a finished state, whether that is success, failure or
        // cancelled.
        workManager.enqueue(request).result.get()
        val state = await("the question worker") { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)

        val repository = app.appComponent.messagesThreadRepository()
        val thread = runBlocking {
            // The thread is read directly from the repository for the signed-in user, and the
            // first successful emission is taken, so the check sees what the worker delivered.
            withTimeout(20_000) { repository.getChatThreadMessages("t-1", app.appComponent.authRepository().userId()).first { it is Resource.ResourceSuccess } }
        }.data!!
        assertTrue(thread.messages.any { it.content == "Can the drawing be a photo?" })
    }

    @Test
    fun anAssignmentPastItsDueDateIsStillOfferedToBeMarkedAsDone() {
        signInToTheClass("student@southeast.example", "Student#2024")

        val (vm, assignment) = open("as-3")

        // The due date is compared with the formatter's own output, so the test does not depend on
        // the local time zone.
        assertEquals(DateFormatter.formatDate("2024-09-20T21:00:00.000Z"), assignment.dueDate)
        assertFalse(assignment.submission.turnedIn)
        assertEquals(SubmissionType.MarkAsDone, await("the submit type") { vm.navigation.value })
        // the screen's late chip follows the submit mode, which this path leaves at "turn in"
        assertEquals(SubmissionStatus.TurnIn, vm.submitMode.value)
        assertEquals("Submit assignment", vm.title.value)
    }

    @Test
    fun aFileWhoseUploadFailedCantBeTurnedIn() {
        signInToTheClass("student@southeast.example", "Student#2024")
        val (vm, _) = open("as-1")
        val (file, uploaded) = upload("lab-report.pdf", signed = false)
        // The unsigned address makes the upload fail, yet the attachment record exists, so the
        // submit path below gets an attachment whose bytes are absent.
        assertEquals(403, uploaded.code)

        vm.addMessage(vm.mapper.toAttachmentItem(file))
        runBlocking { SubmitFormCoroutine(vm).run() }

        // After the failed submit, `selectedIndex` carries the error's string resource id. The
        // reopened assignment is still not turned in, and the history still holds only its first
        // entry.
        assertEquals(R.string.submit_assignment_error, vm.selectedIndex.value)
        assertEquals(false, vm.showDialog.value)
        assertFalse(open("as-1").second.submission.turnedIn)
        assertEquals(1, history("s-1-601").size)
    }
}
