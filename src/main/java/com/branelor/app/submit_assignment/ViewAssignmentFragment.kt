/*
 * Shows one assignment, picked by the id in the navigation arguments, and connects its view
 * model's LiveData and flows to the layout, snackbars, navigation and background work. Clicks and
 * the question view's send action call into the view model, and its state returns through
 * observers tied to the view lifecycle. Each upload event becomes a WorkManager job carrying a
 * message id, and the screen reacts when that job ends. Back presses go to the view model rather
 * than popping the screen here.
 */
package com.branelor.app.submit_assignment

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.showSnackbar
import app.submit_assignment.databinding.SubmitAssignmentBinding
import app.submitassignment.AttachmentListAdapter
import app.submitassignment.SubmitAssignmentViewModel
import app.submitassignment.SwitchObserver
import app.home.feed.ScreenObserver
import app.valsalin.FragmentObserver
import app.valsalin.ListUpdateObserver
import app.valsalin.ScreenUpdateObserver
import app.submitassignment.ViewAssignmentFragmentArgs
import com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker
import com.branelor.core_ui.HaveQuestionView
import com.branelor.southeastky.R

class ViewAssignmentFragment : BaseFragment2<SubmitAssignmentBinding>() {

    val viewModel: SubmitAssignmentViewModel by viewModels { viewModelFactory() }
    /**
     * Lazy because requireContext() throws before the fragment is attached; the instance is first
     * needed only inside the upload collector.
     */
    private val workManager by lazy { WorkManager.getInstance(requireContext()) }

    lateinit var adapter: AttachmentListAdapter

    private val navArgs: ViewAssignmentFragmentArgs by navArgs()

    /**
     * Despite the name, no list data is cleared: the attachment list toggles its expanded state
     * and the description collapses.
     */
    fun clearAttachments() {
        binding.attachmentList.toggleExpanded()
        binding.descriptionText.collapse()
    }


    override fun getViewModelBase(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.view_assignment_fragment

    override fun initUI() {
        binding.root.announceForAccessibility(getString(R.string.title_view_assignment_fragment))

        binding.descriptionText.setOnClickListener {
            viewModel.toggleTab()
        }

        binding.attachmentList.setOnClickListener {
            viewModel.displaySubmissions()
        }

        viewModel.hasChangesLive.observe(viewLifecycleOwner, ScreenObserver(this, 3))

        viewModel.assignmentLive.observe(viewLifecycleOwner, SwitchObserver(this, 0))

        binding.haveQuestionView.setOnSendMessageClickListener(object : HaveQuestionView.OnSendMessageClickListener {
            override fun onSendMessage(questionText: String) {
                viewModel.sendMessage(questionText)
            }
        })

        viewModel.selectedIndexLive.observe(viewLifecycleOwner) { index ->
            showSnackbar(binding.root, index)
        }
        viewModel.selectedTabLive.observe(viewLifecycleOwner, FragmentObserver(this, 2))

        // Collection pauses while the view is below STARTED, so the snackbar and popBackStack
        // below run only on a visible screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is SubmitAssignmentViewModel.ViewEvent.Submit -> {
                        showSnackbar(binding.root, R.string.submit_assignment_success)
                    }
                    is SubmitAssignmentViewModel.ViewEvent.Dismiss -> {
                        showSnackbar(binding.root, R.string.message_sent)
                        // The snackbar is shown before leaving, so it appears as the screen is
                        // popped.
                        findNavController().popBackStack()
                    }
                }
            }
        }

        viewModel.showDialogLive.observe(viewLifecycleOwner, ListUpdateObserver(this, 1))

        adapter = AttachmentListAdapter(viewModel)
        binding.rvAttachments.adapter = adapter

        viewModel.messagesLive.observe(viewLifecycleOwner) { messages ->
            binding.rvAttachments.isVisible = messages.isNotEmpty()
            adapter.submitList(messages)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted message id starts its own one-time job, so two events for the same id
            // enqueue two jobs.
            viewModel.uploadEventsFlow.collect { messageId ->
                val inputData = workDataOf(
                    "message_id" to messageId,
                )

                // Sends the message in the background and follows the work's progress
                val uploadWorkRequest = OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>()
                    .setInputData(inputData)
                    .build()

                workManager.enqueue(uploadWorkRequest)

                // isFinished is true for succeeded, failed and cancelled states, so
                // clearAttachments runs whatever the outcome. The observer is bound to the view
                // lifecycle and stops when the view is destroyed.
                workManager.getWorkInfoByIdLiveData(uploadWorkRequest.id)
                    .observe(viewLifecycleOwner) { workInfoForThisRequest ->
                        if (workInfoForThisRequest?.state?.isFinished == true) {
                            clearAttachments()
                        }
                    }
            }
        }

        viewModel.errorEventLive.observe(viewLifecycleOwner, ScreenUpdateObserver(this, 3))

        // Tab 0 drops focus from the question view, tab 1 runs clearAttachments, and any other
        // index does nothing.
        viewModel.selectedTabLive.observe(viewLifecycleOwner) { index ->
            when (index) {
                0 -> binding.haveQuestionView.clearFocus()
                1 -> clearAttachments()
            }
        }

        // The callback is always enabled and does not navigate itself, so every back press while
        // this view exists only calls updateHasChanges.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.updateHasChanges()
                }
            }
        )
    }

    override fun setupBinding() {
        // The assignment id is handed to the view model before the binding gets the view model.
        viewModel.setAssignment(navArgs.assignmentId)
        // A lifecycle owner is needed for data-binding expressions in the layout to follow
        // LiveData updates.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
