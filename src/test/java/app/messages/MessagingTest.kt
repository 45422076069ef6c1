/*
 * Drives the messaging screens and the send path end to end: thread lists, sending through the
 * background worker, a failed send and its resend, and the attachments and members screens. Each
 * test signs in, gets view models from the application's factory, and waits with await, which
 * idles the main looper and polls until a value appears. A send goes through
 * SendSocketMessageLambda, and the test then reads the delivery id from resentMessageIdLive.
 * runWorker runs MessageThreadWorker for that id on a WorkManager built for this test, and the
 * stored message's status is read back through the repository.
 */
package app.messages

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.attachments.MembersAdapter
import com.branelor.rooms.message_thread.ui.MessagesThreadAttachmentsFragment
import com.branelor.rooms.message_thread.ui.MessagesThreadMembersFragment
import com.branelor.southeastky.R
import org.robolectric.Robolectric
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.cable.ConnectionState
import app.conversation.MessagesListViewModel
import app.rooms.messagethread.MessageFailedBottomSheet
import app.rooms.messagethread.MessagesThreadViewModel
import app.rooms.messagethread.SendSocketMessageLambda
import backend.StandInTest
import chat.Message
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import com.branelor.rooms.message_thread.ui.worker.MessageThreadWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MessagingTest : StandInTest() {

    /**
     * This is a getter, so each use asks the current application's component for the repository.
     */
    private val repository get() = app.appComponent.messagesThreadRepository()

    private fun signInToTheSeedClass() {
        signIn()
    }

    /**
     * Returns the first non-null value the lambda yields. The main looper is idled before each try
     * so that posted work and LiveData updates run. After 20 seconds it throws an AssertionError
     * that names what it was waiting for.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * An empty forever-observer keeps the LiveData active, so it keeps loading and updating; the
     * observer is never removed.
     */
    private fun <T> observed(vm: androidx.lifecycle.LiveData<T>) = vm.also { it.observeForever(Observer {}) }

    /**
     * The view model is created through the factory directly, not through a ViewModelProvider, so
     * no ViewModelStore holds it or clears it.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(): T =
        app.appComponent.viewModelProviderFactory().create(T::class.java)

    /** Opens the thread as the thread screen does, and waits until its cable has welcomed and confirmed the channels. */
    private fun openThread(id: String, vm: MessagesThreadViewModel = viewModel()): MessagesThreadViewModel {
        vm.selectThread(ThreadUI(id, emptyList()))
        observed(vm.messages)
        // The thread counts as open only once its socket listener reports OPEN and has started its
        // ping job.
        await("the thread's cable") { repository.sockets[id]?.listener?.takeIf { it.state.value == ConnectionState.OPEN && it.pingJob != null } }
        return vm
    }

    private fun stored(deliveryId: String): Message? = runBlocking { repository.getMessageById(deliveryId) }

    /**
     * A WorkManager of this test's application. `WorkManager.initialize` keeps the first instance the process made,
     * whose workers would be injected from an earlier test's application, so each test sets its own.
     */
    private fun startWorkManager() {
        // Single-thread executors run the work, and WorkManager's own tasks, one at a time off the
        // main looper.
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build()
        // setDelegate replaces the instance that WorkManager.getInstance returns, so runWorker
        // picks up this configuration.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    private fun runWorker(messageId: String): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<MessageThreadWorker>().setInputData(workDataOf("message_id" to messageId)).build()
        val workManager = WorkManager.getInstance(app)
        // result.get() blocks only until the request is enqueued. The work itself runs on the
        // executor thread, so its end state is polled.
        workManager.enqueue(request).result.get()
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the caller receives whichever
        // end state the worker reached.
        return await("the send worker") { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
    }

    @Test
    fun theSeedClassThreadsLoadWithTheirUnreadState() {
        signInToTheSeedClass()
        val threads = observed(viewModel<MessagesListViewModel>().pagedThreads)

        // Paged snapshots can contain null placeholders. They are dropped, and the wait ends only
        // once both threads have loaded.
        val page = await("the class's threads") { threads.value?.snapshot()?.filterNotNull()?.takeIf { it.size == 2 } }

        val byId = page.associateBy { it.threadId }
        assertEquals(2, byId.getValue("t-1").unreadCount)
        assertTrue(byId.getValue("t-1").isUnread)
        assertEquals("Maria Lopez", byId.getValue("t-1").title)
        assertFalse(byId.getValue("t-2").isUnread)
        assertEquals("Field trip", byId.getValue("t-2").title)
    }

    @Test
    fun aMessageSentByTheWorkerComesBackOverTheCableIntoTheThread() {
        signInToTheSeedClass()
        startWorkManager()
        // The thread is opened first so that its cable is connected by the time the worker sends.
        val vm = openThread("t-1")
        runBlocking { SendSocketMessageLambda(vm, "See you at the meeting")() }
        val deliveryId = vm.resentMessageIdLive.value!!

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(deliveryId))

        val message = stored(deliveryId)!!
        // The test expects status 3 after a successful run. The failure test below expects 2 after
        // a failed run and 1 while a resend is waiting.
        assertEquals(3, message.status)
        assertTrue(message.id.isNotEmpty())
        assertEquals("See you at the meeting", message.content)
    }

    @Test
    fun aSendThatCannotReachTheChatServiceIsMarkedFailedAndAResendDeliversIt() {
        signInToTheSeedClass()
        startWorkManager()
        val vm = viewModel<MessagesThreadViewModel>()
        // Only selectedThread is set here and openThread is not called, so no cable exists when
        // the worker runs.
        vm.selectedThread.value = ThreadUI("t-1", emptyList())
        runBlocking { SendSocketMessageLambda(vm, "Are you there?")() }
        val deliveryId = vm.resentMessageIdLive.value!!

        // No cable to the chat service is open for the thread: the send fails.
        assertEquals(WorkInfo.State.FAILED, runWorker(deliveryId))
        assertEquals(2, stored(deliveryId)!!.status)

        // A fresh view model opens the thread, and its message list must show the failed message
        // with status 2.
        val opened = openThread("t-1")
        val failed = await("the failed message in the thread") {
            opened.messages.value?.snapshot()?.filterNotNull()?.firstOrNull { it.status == 2 }
        }
        // Its sheet's resend card resends it, as the thread's screen hands the sheet its resend and delete.
        val sheets = host().supportFragmentManager
        MessageFailedBottomSheet.show(sheets, { opened.resendMessage(failed) }, { opened.deleteMessage(failed) })
        // Idling commits the sheet's transaction so the sheet can be found by its tag.
        ShadowLooper.idleMainLooper()
        sheets.findFragmentByTag("MessageFailedBottomSheet")!!.requireView().findViewById<View>(R.id.cv_resend).performClick()
        // The wait ends once opened's resentMessageIdLive holds an id after the click, and that id
        // is what the worker is run with.
        val resent = await("the resent message") { opened.resentMessageIdLive.value }
        assertEquals(1, stored(deliveryId)!!.status)
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(resent))
        // The status is read by the original delivery id, so the resend must update that same
        // stored message.
        assertEquals(3, stored(deliveryId)!!.status)
    }

    @Test
    fun theAttachmentsScreenListsOnlyTheFilesOfTheThread() {
        signInToTheSeedClass()
        // The screen takes its thread from the threadId argument, and commitNow attaches it
        // synchronously.
        val screen = MessagesThreadAttachmentsFragment().apply { arguments = bundleOf("threadId" to "t-1") }
        host().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val files = await("the thread's files") { screen.attachmentsAdapter.currentList?.snapshot()?.filterNotNull()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("syllabus.pdf"), files.map { it.fileName })
    }

    /** A plain activity hosting the screen, as the main screen does. */
    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because setup creates the views, and the AppCompat widgets
        // need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun theMembersScreenListsTheThreadsOtherParticipants() {
        signInToTheSeedClass()
        val threads = observed(viewModel<MessagesListViewModel>().pagedThreads)
        await("the class's threads") { threads.value?.snapshot()?.filterNotNull()?.takeIf { it.size == 2 } }
        val screen = MessagesThreadMembersFragment().apply { arguments = bundleOf("threadId" to "t-2") }
        host().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val list = screen.binding().recyclerView
        await("the members' rows") { list.adapter?.itemCount?.takeIf { it == 2 } }
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create and
        // attach its row views, which are then read in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each row's name is read from its roleView text, in adapter order.
        val names = (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as MembersAdapter.MembersViewHolder).binding.roleView.text.toString()
        }
        assertEquals(listOf("Maria Lopez", "Alex Rivera"), names)
    }
}
