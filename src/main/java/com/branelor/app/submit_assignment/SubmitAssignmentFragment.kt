/*
 * Shows one assignment, bound to SubmitAssignmentViewModel. The assignment id from the navigation
 * arguments goes to the view model, whose LiveData and flows fill the description and message list
 * and trigger snackbars and navigation. Questions typed in the question view go to the view model,
 * which emits message ids on uploadEventsFlow. Each id is handed to its own one-time WorkManager
 * request. Back presses are intercepted and passed to the view model.
 */
package com.branelor.app.submit_assignment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker
import com.branelor.core_ui.HaveQuestionView
import com.branelor.southeastky.R
import app.submit_assignment.databinding.AssignmentDetailsBinding
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.listeners.FragmentStateObserver
import app.menu.schools.ScreenClickListener
import app.valsalin.ViewStateObserver
import handlers.showSnackbar
import app.submitassignment.AttachmentListAdapter
import app.submitassignment.FragmentEventObserver
import app.submitassignment.SubmitAssignmentFragmentArgs
import app.submitassignment.SubmitAssignmentViewModel
import app.submitassignment.SubmitAssignmentViewModel.ViewEvent

class SubmitAssignmentFragment :
    BaseFragment2<AssignmentDetailsBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created through the base class's viewModelFactory and scoped to this fragment.
     */
    val viewModel: SubmitAssignmentViewModel by viewModels { viewModelFactory }
    private val navArgs: SubmitAssignmentFragmentArgs by navArgs()
    private lateinit var adapter: AttachmentListAdapter

    /**
     * Lazy, so requireContext runs only on the first enqueue, once the fragment is attached.
     */
    private val workManager by lazy { WorkManager.getInstance(requireContext()) }

    override fun getLayoutId() = R.layout.submit_assignment_fragment

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initUI() {
        binding.root.announceForAccessibility(getString(R.string.title_submit_assignment_screen))
        binding.descriptionText.setOnClickListener { binding.descriptionText.collapse() }
        binding.attachmentList.setOnClickListener { binding.attachmentList.toggleExpanded() }
        viewModel.hasChangesLive.observe(viewLifecycleOwner, ViewStateObserver(this, 3))
        viewModel.assignmentLive.observe(viewLifecycleOwner) {
            binding.descriptionText.setText(it.instructions)
        }
        binding.questionView.setOnSendMessageClickListener(object :
            HaveQuestionView.OnSendMessageClickListener {
            override fun onSendMessage(questionText: String) {
                viewModel.sendMessage(questionText)
            }
        })

        viewModel.selectedIndexLive.observe(viewLifecycleOwner) {
            binding.root.showSnackbar(it)
        }
        viewModel.selectedTabLive.observe(viewLifecycleOwner, FragmentEventObserver(this, 0))

        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view is destroyed. Submit shows the success snackbar and then leaves the screen;
        // Dismiss only shows the sent message.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is ViewEvent.Submit -> {
                        binding.root.showSnackbar(
                            R.string.submit_assignment_success
                        )
                        findNavController().navigateUp()
                    }
                    is ViewEvent.Dismiss -> {
                        binding.root.showSnackbar(
                            R.string.message_sent
                        )
                    }
                }
            }
        }
        viewModel.showDialogLive.observe(viewLifecycleOwner) {
        }


        // The adapter is assigned before the messagesLive observer is registered, so submitList
        // never touches the lateinit field before it is set.
        adapter = AttachmentListAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener(ScreenClickListener(this, 1))
        viewModel.messagesLive.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // This button only navigates up; it makes no call on the view model.
        binding.submitButton.setOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.navigationLive.observe(viewLifecycleOwner, FragmentStateObserver(this, 3))

        // Each emitted message id is uploaded by a one-time worker whose progress is observed
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted message id becomes a separate request carrying it under the key
            // "message_id". The request is enqueued as soon as the id arrives.
            viewModel.uploadEventsFlow.collect { messageId ->
                val oneTimeWorkRequest =
                    OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>()
                        .setInputData(
                            workDataOf(
                                "message_id" to messageId
                            )
                        )
                        .build()
                workManager.enqueue(oneTimeWorkRequest)
                workManager.getWorkInfoByIdLiveData(oneTimeWorkRequest.id)
                    .observe(viewLifecycleOwner) {
                    }
            }
        }
        viewModel.errorEventLive.observe(viewLifecycleOwner) {
        }

        // This is a second observer on selectedTabLive: tab 0 drops focus from the question view,
        // tab 1 runs clearAttachments, and any other value does nothing.
        viewModel.selectedTabLive.observe(viewLifecycleOwner) {
            when(it){
                0 -> binding.questionView.clearFocus()
                1 -> clearAttachments()
            }
        }

        // An enabled callback tied to the view lifecycle consumes the back press, so the default
        // back navigation does not run; only updateHasChanges is called.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.updateHasChanges()
                }
            })
    }
    /**
     * This toggles rather than forces closed, so running it while the list is collapsed expands it
     * again.
     */
    private fun clearAttachments() {
        binding.attachmentList.toggleExpanded()
        binding.descriptionText.collapse()
    }

    override fun bindViewModel() {
        // The assignment id is set before the binding receives the view model.
        viewModel.setAssignment(navArgs.assignmentId)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }
}
