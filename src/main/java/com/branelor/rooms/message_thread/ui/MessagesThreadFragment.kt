/*
 * Shows one chat thread, or the screen for starting a new one, and links the screen's widgets to
 * MessagesThreadViewModel. handleArguments loads the thread passed in the navigation arguments
 * into the view model. initUI then builds the adapters, the back handler and the observers, and
 * starts collecting the view model's actions. Sender box callbacks arrive through
 * SenderCenterBox.Listener and become view model calls. Events from the view model pass through
 * EventCollector, which opens bottom sheets, navigates, or changes rows of the adapter in place.
 * The small helper classes at the end keep a fragment reference and reach the view model through
 * it.
 */
package com.branelor.rooms.message_thread.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import app.attachments.MessagesThreadAdapter
import app.attachments.RecipientsAdapter
import app.attachments3.AttachmentsBottomSheetDialog
import app.attachment.ui.AttachmentUI
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.hideKeyboard
import base.isResourceId
import base.saveAttachment
import app.handlers.showSnackbar
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.rooms.message_thread.ui.sender_box.SenderCenterBox
import com.branelor.southeastky.R
import app.valsalin.FragmentObserver
import app.valsalin.ListUpdateObserver
import app.valsalin.ViewStateObserver
import app.binding3.ThreadDetailBaseBinding
import app.di3.EventObserver
import app.home.feed.ScreenObserver
import app.zendavio.TaggedObserver
import app.main.activity.ListObserver
import app.main.activity.UiStateObserver
import app.attachments2.MediaDownloader
import app.rooms.messagethread.AttachmentOptionsSheet
import messagethread.AttachmentResultLambda
import app.rooms.messagethread.MessageFailedBottomSheet
import app.rooms.messagethread.MessageOptionsBottomSheet
import app.rooms.messagethread.MessagesThreadFragmentArgs
import app.rooms.messagethread.MessagesThreadViewModel
import app.rooms.messagethread.MessageThreadToReportMessageDirections
import app.rooms.messagethread.RemoveMessageFlagBottomSheetDialog
import android.view.View
import androidx.work.WorkInfo
import app.listeners.CallbackHandler
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sender box calls this fragment through SenderCenterBox.Listener once initUI has registered
 * it with setListener.
 */
class MessagesThreadFragment : BaseFragment2<ThreadDetailBaseBinding>(), SenderCenterBox.Listener {

    /**
     * Scoped to this fragment and built by the factory that BaseFragment2 supplies; the helper
     * classes read it through their fragment reference.
     */
    val viewModel: MessagesThreadViewModel by viewModels { viewModelFactory() }

    private val navArgs by navArgs<MessagesThreadFragmentArgs>()

    /**
     * Created lazily, so requireContext runs only on first use, when the fragment is already
     * attached.
     */
    val workManager: WorkManager by lazy {
        WorkManager.getInstance(requireContext())
    }

    val mediaDownloader = MediaDownloader()

    /**
     * Stays empty until an attachment is opened; onAttachmentOpened and the save option in
     * onMessageOptionsClick both store the URL just before they start the save intent.
     */
    var attachmentUrl = ""

    /**
     * Cleared after the report-success snackbar has been shown once, so later initUI runs on this
     * same instance do not show it again.
     */
    private var shouldCheckFlagged = true

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val intentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AttachmentResultLambda(this)
        )

    /**
     * Assigned in initUI; EventCollector reads its currentList to find messages by id.
     */
    internal lateinit var messagesThreadAdapter: MessagesThreadAdapter
    lateinit var recipientsAdapter: RecipientsAdapter

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun getLayoutRes(): Int = R.layout.message_thread_fragment

    /**
     * searchQuery holds the thread id that handleArguments set, so the socket for that thread is
     * stopped; a new thread with no query passes an empty string.
     */
    override fun onPause() {
        viewModel.let { viewModel ->
            viewModel.messagesRepository.stopSocket(viewModel.searchQuery.value ?: "")
        }
        super.onPause()
    }

    override fun onResume() {
        // Resize mode keeps the sender box above the keyboard while the screen is visible; onStop
        // switches back to pan mode.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        super.onResume()
    }

    override fun onStop() {
        // The keyboard is hidden before the input mode changes, so the window does not keep a
        // resize layout for an open keyboard.
        binding.root.run {
            hideKeyboard()
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        super.onStop()
    }

    /**
     * Does something only when the arguments carry a thread; without one, the view model keeps its
     * current state, which is the new-thread flow.
     */
    override fun handleArguments() {
        viewModel.let { viewModel ->
            navArgs.thread?.let { thread ->
                viewModel.threadState.value = MessagesThreadViewModel.ThreadState.ExistingThread
                // The state and the query are set before selectThread and the message fetch, so
                // anything observing them already sees the existing-thread state and the id when
                // the messages arrive.
                viewModel.searchQuery.value = thread.id
                viewModel.selectThread(thread)
                viewModel.messagesRepository.getChatThreadMessages(
                    thread.id,
                    viewModel.currentRoom.userId
                )
            }
        }
    }

    override fun initUI() {
        viewModel.attachmentsLive.observe(viewLifecycleOwner, ThreadObserver(this, 9))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.actions.collect(
                EventCollector(this@MessagesThreadFragment)
            )
        }
        // The adapter's callback receives a message and opens the same options sheet that
        // EventCollector opens for a MessageOptions event.
        messagesThreadAdapter = MessagesThreadAdapter(viewModel, this) { message ->
            MessageOptionsBottomSheet().apply {
                onOptionSelected = MessageOptionHandler(this@MessagesThreadFragment, message)
                isTranslated = message.isTranslated
                isFlagged = message.isFlagged
            }.show(childFragmentManager, MessageOptionsBottomSheet::class.simpleName)
        }

        val layoutManger = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        ).apply {
            // With reverseLayout, position 0 is drawn at the bottom and later items stack upward;
            // ListObserver also gets this layout manager.
            reverseLayout = true
        }

        binding.messagesList.adapter = messagesThreadAdapter
        binding.messagesList.layoutManager = layoutManger
        recipientsAdapter = RecipientsAdapter(viewModel)
        binding.recipientsList.adapter = recipientsAdapter

        binding.editText.onFocusChangeListener =
            RecipientsFocusListener(
                this
            )

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked when the view is built again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While recipients are being edited and at least one has been chosen, back
                    // ends the editing and starts creating the thread; in any other case it leaves
                    // the screen.
                    if (binding.editText.hasFocus() && viewModel.recipients.value?.isNotEmpty() == true) {
                        binding.editText.clearFocus()
                        viewModel.startCreatingThread()
                    } else findNavController().popBackStack()
                }
            }
        )

        binding.toolbar.setOnClickListener {
            // Every value is null when no thread is selected; bundleOf accepts nulls, so the info
            // screen receives the keys without values.
            val bundle = bundleOf(
                "participantCount" to viewModel.selectedThread.value?.participants?.size,
                "subject" to viewModel.selectedThread.value?.threadName(),
                "chat_header_type" to viewModel.selectedThread.value?.isGroupChat,
                "threadId" to viewModel.selectedThread.value?.id
            )
            findNavController().navigate(R.id.messageThreadInfo, bundle)
        }

        viewModel.navigateBackEvent.observe(viewLifecycleOwner, ListUpdateObserver(this, 10))
        binding.senderBox.setListener(this)
        viewModel.recipients.observe(viewLifecycleOwner, ViewStateObserver(this, 12))
        viewModel.messages.observe(viewLifecycleOwner, ListObserver(this, layoutManger, 1))
        // Observed with the fragment's own lifecycle instead of the view's, so the hasObservers
        // check keeps a second observer from being added when the view is rebuilt.
        if (!viewModel.resentMessageIdLive.hasObservers()) viewModel.resentMessageIdLive.observe(this, FragmentObserver(this, 9))
        viewModel.messageSelection.observe(
            viewLifecycleOwner,
            EventObserver {
                MessageFailedBottomSheet.show(
                    childFragmentManager,
                    MessageSelectAction(this, it),
                    MessageDismissAction(this, it)
                )
            }
        )

        viewModel.recipientsReadOnly.asLiveData().observe(viewLifecycleOwner, UiStateObserver(this, 5))

        viewModel.unreadCountLive.observe(
            viewLifecycleOwner,
            EventObserver {
                // Values are string resource ids. The create-thread error shows its snackbar and
                // also leaves the screen, other resource ids only show a snackbar, and values that
                // fail isResourceId are ignored.
                if (it == R.string.error_create_thread_banner_content) {
                    binding.root.showSnackbar(resources.getString(it), shouldGoBack = true)
                    findNavController().popBackStack()
                } else if (it.isResourceId()) {
                    binding.root.showSnackbar(resources.getString(it), shouldGoBack = true)
                }
            }
        )

        viewModel.createThreadResultLive.observe(viewLifecycleOwner, ScreenObserver(this, 10))
        viewModel.threadStateLive.observe(viewLifecycleOwner, TaggedObserver(this, 9))
        viewModel.uploadResult.observe(viewLifecycleOwner, ScreenObserver(this, 10))
        // Runs only when arriving from a successful report. The toolbar menu is cleared, and the
        // create result is reset with postValue, which delivers it later on the main thread.
        if (navArgs.reportSuccess && shouldCheckFlagged) {
            binding.root.showSnackbar(getString(R.string.flag_message_succes), shouldGoBack = false)
            binding.toolbar.menu.clear()
            viewModel.createThreadResult.postValue(MessagesThreadViewModel.CreateResult.Reset)
            shouldCheckFlagged = false
        }
    }

    override fun onAddAttachmentClick() {
        // Everything already chosen (the images, then the selected attachments, mapped to the
        // dialog's type) is passed in as existing items; a null list adds nothing.
        AttachmentsBottomSheetDialog.newInstance(
            parentFragmentManager,
            ArrayList(viewModel.attachments.value?.map {
                viewModel.mapper.toAttachment(
                    it
                )
            } ?: listOf()).apply {
                addAll(
                    viewModel.selectedAttachments.value?.map {
                        viewModel.mapper.toAttachment(it)
                    } ?: listOf()
                )
            },
            ArrayList(),
            "chat_threads",
            { attachment ->
                attachment?.let {
                    viewModel.attachmentAdded(attachment)
                }
            },
            hideLinks = false,
            showVideo = false,
            imagesLimit = 10,
            otherLimit = 10
        )
    }

    override fun onTextChanged(text: String) {
        // While the view model is loading, text goes through the debounced send; otherwise it is
        // sent at once.
        if (viewModel.isLoading.value) viewModel.sendTextMessageDebounce(text) else viewModel.sendTextMessage(
            text
        )
    }

    override fun onAttachmentPreview(attachment: AttachmentUI) {
        // Opens the attachment viewer with a one-item array, so position 0 always points at this
        // attachment.
        binding.root.findNavController().navigate(
            R.id.attachment_graph,
            Bundle().apply {
                putParcelableArray("attachments", listOf(attachment).toTypedArray())
                putInt("position", 0)
            }
        )
    }

    override fun onAttachmentOpened(attachment: AttachmentUI) {
        attachmentUrl = attachment.url
        intentLauncher.saveAttachment(attachment.fileName, attachment.mimeType)
    }

    override fun onAttachmentRemoved(attachment: AttachmentUI) {
        // Works on a copy of selectedAttachments. The removal coroutine starts only when the
        // attachment is in the list, and the copy is written back in either case, which notifies
        // observers.
        viewModel.let {
            val removeImage = mutableListOf<AttachmentUI>().apply {
                addAll(it.selectedAttachments.value ?: listOf())
            }
            if (removeImage.contains(attachment)) {
                removeImage.remove(attachment)
                it.removeAttachmentsCoroutine(attachment)
            }
            it.selectedAttachments.value = removeImage
        }
    }

    override fun onImageAttachmentRemoved(attachment: AttachmentUI) {
        // Same steps as onAttachmentRemoved, but on the image list in attachments and its own
        // removal coroutine.
        viewModel.let {
            val removeImage = mutableListOf<AttachmentUI>().apply {
                addAll(it.attachments.value ?: listOf())
            }
            if (removeImage.contains(attachment)) {
                removeImage.remove(attachment)
                it.removeImageAttachmentCoroutine(attachment)
            }
            it.attachments.value = removeImage
        }
    }

    override fun onMessageOptionsClick(
        message: MessageUI,
        attachment: AttachmentUI
    ) {
        val flagged = attachment.flagged
        val flaggedMessagesActive = viewModel.isFlaggedMessagesActive()
        AttachmentOptionsSheet().apply {
            showAsPrimary = flaggedMessagesActive
            hasAttachments = flagged
            // The sheet is dismissed before any action. Index 1 opens the viewer, 2 saves the
            // file, 3 forwards and 4 replies; any other index only dismisses.
            onSelectedListener = { index ->
                dismiss()
                when (index) {
                    1 -> {
                        this@MessagesThreadFragment.findNavController().navigate(
                            R.id.attachment_graph,
                            Bundle().apply {
                                putParcelableArray("attachments", listOf(attachment).toTypedArray())
                                putInt("position", 0)
                            }
                        )
                    }

                    2 -> {
                        // The URL is stored before the launch, in the same order that
                        // onAttachmentOpened uses.
                        attachmentUrl = attachment.url
                        intentLauncher.saveAttachment(attachment.fileName, attachment.mimeType)
                    }

                    3 -> {
                        this@MessagesThreadFragment.viewModel.handleAction(
                            MessagesThreadViewModel.Action.ForwardMessage(message)
                        )
                    }

                    4 -> {
                        this@MessagesThreadFragment.viewModel.handleAction(
                            MessagesThreadViewModel.Action.ReplyMessage(message)
                        )
                    }
                }
            }
        }.show(childFragmentManager, AttachmentOptionsSheet::class.simpleName)
    }

    override fun initRecycler() {
        // Fills the layout's binding variables; the two counts receive text appearance style ids,
        // not numbers.
        binding.viewModel = viewModel
        binding.recipientCount = R.style.TextAppearance_Branelor_H2
        binding.messageCount = R.style.TextAppearance_Branelor_Body2
    }

    /**
     * Makes a new CallbackHandler on each call and passes the WorkInfo to it straight away.
     */
    fun observeWorkManager(workInfo: WorkInfo) = CallbackHandler(this, 9).onChanged(workInfo)

    companion object {
        const val REQUEST_CODE = 0
    }
}

/** Shows the images attached to the message being written. */
class ThreadObserver(private val fragment: MessagesThreadFragment, private val kind: Int) : Observer<List<AttachmentUI>?> {
    override fun onChanged(value: List<AttachmentUI>?) {
        // A null list becomes an empty one, so setImages never receives null.
        fragment.binding().senderBox.setImages(value ?: listOf())
    }
}

/** The recipients are searched while their field has the focus. */
class RecipientsFocusListener(private val fragment: MessagesThreadFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only gaining focus changes the state; losing focus leaves it as it is, and the back
        // handler decides what follows.
        if (hasFocus) fragment.viewModel.threadState.value = MessagesThreadViewModel.ThreadState.SearchingRecipients
    }
}

/** Resends a message that failed. */
class MessageSelectAction(private val fragment: MessagesThreadFragment, private val message: MessageUI) : () -> Unit {
    /**
     * MessageFailedBottomSheet receives this together with MessageDismissAction, both here and in
     * EventCollector.
     */
    override fun invoke() = fragment.viewModel.resendMessage(message)
}

/** Deletes a message that failed. */
class MessageDismissAction(private val fragment: MessagesThreadFragment, private val message: MessageUI) : () -> Unit {
    override fun invoke() = fragment.viewModel.deleteMessage(message)
}

/** Carries out the thread's events on the screen. */
class EventCollector(private val fragment: MessagesThreadFragment) : FlowCollector<MessagesThreadViewModel.UiEvent> {
    /**
     * emit runs once for each event, in order, and a branch that returns early skips only that
     * event.
     */
    override suspend fun emit(value: MessagesThreadViewModel.UiEvent) {
        val viewModel = fragment.viewModel
        when (value) {
            is MessagesThreadViewModel.UiEvent.ResendEvent -> MessageFailedBottomSheet.show(
                fragment.childFragmentManager,
                MessageSelectAction(fragment, value.message),
                MessageDismissAction(fragment, value.message)
            )

            is MessagesThreadViewModel.UiEvent.MessageIdEvent -> {
                // Returns without doing anything when the adapter has no list or no row has this
                // id.
                val message = fragment.messagesThreadAdapter.currentList?.firstOrNull { it?.id == value.messageId } ?: return
                // A flagged message offers removing its flag, any other one its report
                if (message.isFlagged) {
                    RemoveMessageFlagBottomSheetDialog().apply {
                        this.viewModel = viewModel
                        flagId = message.flagDetails.messageFlagId
                    }.show(fragment.childFragmentManager, RemoveMessageFlagBottomSheetDialog::class.simpleName)
                } else {
                    fragment.findNavController().navigate(
                        MessageThreadToReportMessageDirections(message, viewModel.selectedThread.value)
                    )
                }
            }

            is MessagesThreadViewModel.UiEvent.MessageIdPairEvent -> {
                // Example: if the id is at row 3, that item gets secondId as its translation (an
                // empty string when secondId is null), its isTranslated value is flipped, and row
                // 3 is redrawn; an id that is not found gives -1 and the event is dropped.
                val list = fragment.messagesThreadAdapter.currentList ?: return
                val position = list.indexOfFirst { it?.id == value.messageId }
                if (position < 0) return
                list[position]?.apply {
                    contentTranslation = value.secondId.orEmpty()
                    isTranslated = !isTranslated
                }
                // The item was changed in place and no new list was submitted, so the adapter has
                // to be told which row to redraw.
                fragment.messagesThreadAdapter.notifyItemChanged(position)
            }

            is MessagesThreadViewModel.UiEvent.MessageOptions -> MessageOptionsBottomSheet().apply {
                onOptionSelected = MessageOptionHandler(fragment, value.message)
                isTranslated = value.message.isTranslated
                isFlagged = value.message.isFlagged
            }.show(fragment.childFragmentManager, MessageOptionsBottomSheet::class.simpleName)

            is MessagesThreadViewModel.UiEvent.CloseEvent -> fragment.findNavController().popBackStack()

            is MessagesThreadViewModel.UiEvent.MessageDetails -> {}
        }
    }
}
