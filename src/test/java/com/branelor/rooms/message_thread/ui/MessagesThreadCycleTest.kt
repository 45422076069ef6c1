package com.branelor.rooms.message_thread.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.binding5.ContentBinding
import app.binding5.ItemBadgeBinding
import app.classes.model.ClassModel
import app.databinding.MessagesListItemBinding
import app.databinding5.BaseChatBinding
import app.binding3.MessageThreadBinding
import app.binding3.ThreadDetailBaseBinding
import app.binding3.TranslateBaseBinding
import app.rooms.messagethread.RemoveMessageFlagBottomSheetDialog
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.class_section_menu.ClassSectionMenuFragment
import com.branelor.rooms.messages.list.ui.MessagesListFragment
import com.branelor.southeastky.R
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MessagesThreadCycleTest : MainScreenTest() {

    /**
     * The current screen is the nav host's last child fragment; null while the host is not yet
     * attached.
     */
    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)
        ?.childFragmentManager?.fragments?.lastOrNull()

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }
    }

    /** The send worker runs on a WorkManager of this test's application. */
    private fun startWorkManager() {
        // Separate single-thread executors run the worker off the main thread; setDelegate makes
        // WorkManager.getInstance return this instance.
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    /** Classes, the seed class, its messages section from the class section menu, and the thread with Maria Lopez. */
    private fun openTheSeedThread(): MessagesThreadFragment {
        signIn()
        // The activity is built after signIn so its start already has the session.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { activity.mainViewModel.organizationState.value?.data == true }
        // The school's start screen first, so that the school's loading doesn't take the screen back later.
        waitFor { activity.navController.currentDestination?.id == R.id.diningFragment }

        // Classes, the seed class, and its messages section from the class section menu.
        switchToClasses()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        activity.binding.primaryTab.performClick()
        // The menu is used only once its view exists, since requireView is called on it.
        waitFor { activity.supportFragmentManager.findFragmentByTag("ClassSectionMenuFragment")?.view != null }
        val menu = activity.supportFragmentManager.findFragmentByTag("ClassSectionMenuFragment") as ClassSectionMenuFragment
        val sections = DataBindingUtil.getBinding<ContentBinding>(menu.requireView())!!.recyclerView
        waitFor { rows(sections).any { DataBindingUtil.getBinding<ItemBadgeBinding>(it)!!.labelView.text == "Messages" } }
        rows(sections).first { DataBindingUtil.getBinding<ItemBadgeBinding>(it)!!.labelView.text == "Messages" }.performClick()

        // The conversations list, then the thread with Maria Lopez.
        waitFor { (screen() as? MessagesListFragment)?.adapter?.itemCount == 2 }
        val conversations = screen() as MessagesListFragment
        val list = (conversations.binding() as BaseChatBinding).messagesRv
        // Found by thread id, not position; indexing rows by it assumes every row is laid out,
        // which holds for two rows.
        val t1 = conversations.adapter.currentList!!.indexOfFirst { it?.threadId == "t-1" }
        // The row's time is the last message's date as the program writes dates, not the service's text.
        val sentAt = DataBindingUtil.getBinding<MessagesListItemBinding>(rows(list)[t1])!!.sentAt.text.toString()
        assertTrue(sentAt, sentAt.contains("Sep 3") && !sentAt.contains("T09:30"))
        rows(list)[t1].performClick()
        // The thread is returned only once the socket for t-1 has started its ping job, so the
        // test's messages are not sent before it.
        waitFor { (screen() as? MessagesThreadFragment)?.viewModel?.messagesRepository?.sockets?.get("t-1")?.listener?.pingJob != null }
        return screen() as MessagesThreadFragment
    }

    @Test
    fun aMessageTypedInTheThreadReachesTheChatServiceAndShowsAsSent() {
        // Must come before the thread opens, since sending goes through the send worker.
        startWorkManager()
        val thread = openTheSeedThread()

        // The thread shows its messages.
        val messages = (thread.binding() as ThreadDetailBaseBinding).messagesList
        // Only rows actually on screen count, not recycled or hidden ones.
        val shown = { rows(messages).filter { it.isShown }.flatMap { texts(it) } }
        waitFor { shown().contains("Alex did great on the quiz.") }
        assertTrue(shown().containsAll(listOf("Welcome to Algebra I! The syllabus is attached.", "Alex did great on the quiz.")))

        // Typed in the composer, whose field and send icon say what they are, and sent with its send icon.
        val box = (thread.binding() as ThreadDetailBaseBinding).senderBox
        val input = box.findViewById<TextInputLayout>(R.id.textInputLayout)
        assertEquals("Write a message", input.editText!!.hint.toString())
        input.editText!!.setText("See you at the meeting")
        // The send button is the text field's end icon, found by Material's id.
        val send = input.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        assertTrue(send.isShown)
        assertEquals("Send a message", send.contentDescription.toString())
        send.performClick()

        // The chat service stored it, and the thread shows it as sent.
        waitFor { thread.messagesThreadAdapter.currentList?.any { it?.content == "See you at the meeting" && it.status == 3 } == true }
        val sent = thread.messagesThreadAdapter.currentList!!.first { it?.content == "See you at the meeting" }!!
        assertEquals(3, sent.status)
        // resentMessageIdLive holds the id of the message just sent; the repository must have
        // stored it under that id.
        val stored = runBlocking { thread.viewModel.messagesRepository.getMessageById(thread.viewModel.resentMessageIdLive.value!!) }!!
        assertEquals("See you at the meeting", stored.content)
    }

    /** Taps the card of the received message showing [text], then its options button, and returns the options shown. */
    private fun optionsOf(thread: MessagesThreadFragment, text: String): TranslateBaseBinding {
        val messages = (thread.binding() as ThreadDetailBaseBinding).messagesList
        waitFor { rows(messages).any { texts(it).contains(text) } }
        val row = DataBindingUtil.getBinding<MessageThreadBinding>(rows(messages).first { texts(it).contains(text) })!!
        // The options button shows only after the card is tapped.
        row.cardView.performClick()
        assertTrue(row.optionsButton.isShown)
        row.optionsButton.performClick()
        waitFor { thread.childFragmentManager.findFragmentByTag("MessageOptionsBottomSheet")?.view != null }
        return DataBindingUtil.getBinding(thread.childFragmentManager.findFragmentByTag("MessageOptionsBottomSheet")!!.requireView())!!
    }

    @Test
    fun aMessageReportedFromItsOptionsIsFlaggedAndItsFlagCanBeRemoved() {
        val thread = openTheSeedThread()
        val quiz = "Alex did great on the quiz."

        // The message's options offer its report; the report screen sends it with a reason.
        optionsOf(thread, quiz).reportButton.apply { assertEquals("Report message", text.toString()) }.performClick()
        waitFor { screen() is ReportMessageFragment }
        val report = (screen() as ReportMessageFragment).binding()
        // The other reason is picked, with its own text.
        report.eventTypeGroup.check(R.id.rb_other)
        report.messageInput.setText("Not meant for the class")
        report.submitButton.performClick()

        // Back in the thread, the chat service has flagged the message, whose options now offer removing the flag.
        waitFor { (screen() as? MessagesThreadFragment)?.messagesThreadAdapter?.currentList?.any { it?.content == quiz && it.isFlagged } == true }
        val reported = screen() as MessagesThreadFragment
        optionsOf(reported, quiz).reportButton.apply { assertEquals("Remove flag", text.toString()) }.performClick()
        waitFor { reported.childFragmentManager.findFragmentByTag("RemoveMessageFlagBottomSheetDialog")?.view != null }
        (reported.childFragmentManager.findFragmentByTag("RemoveMessageFlagBottomSheetDialog") as RemoveMessageFlagBottomSheetDialog).binding.removeButton.performClick()
        // Removing the flag must update the list shown, not only the chat service.
        waitFor { reported.messagesThreadAdapter.currentList?.any { it?.content == quiz && !it.isFlagged } == true }
        assertTrue(reported.messagesThreadAdapter.currentList!!.none { it?.content == quiz && it.isFlagged })
    }
}
