/*
 * Shows the history of one submission as a list. setupView copies the navigation arguments (the
 * submission's id and the assignment due date) into the view model and calls setSubmission(). It
 * then attaches the adapter and observes submissionHistories. Each list the view model emits
 * replaces the adapter's contents and scrolls back to the top.
 */
package com.branelor.app.submit_assignment

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.branelor.southeastky.R
import app.submit_assignment.databinding.ToolbarRecyclerBinding
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.submitassignment.SubmissionHistoryAdapter
import app.submitassignment.SubmissionHistoryFragmentArgs
import app.submitassignment.SubmissionHistoryViewModel
import app.submissions.SubmissionHistoryUI

class SubmissionHistoryFragment : BaseFragment2<ToolbarRecyclerBinding>() {

    private val viewModel: SubmissionHistoryViewModel by viewModels { viewModelFactory() }

    private val args: SubmissionHistoryFragmentArgs by navArgs()

    private lateinit var adapter: SubmissionHistoryAdapter

    override fun layoutId() = R.layout.submission_history_fragment

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun setupView() {
        binding.toolbar.announceForAccessibility(getString(R.string.title_submission_history_screen))
        viewModel.submissionId = args.submission.id
        viewModel.setSubmission()
        viewModel.mutableDueDate.value = args.assignmentDueDate
        // The adapter is created before observation starts, so onContentsReady never touches the
        // lateinit field before it is set.
        adapter = SubmissionHistoryAdapter(viewModel)
        with(binding.recyclerView) {
            // The label is needed because inside with(recyclerView) a bare adapter would resolve
            // to the RecyclerView's own property.
            adapter = this@SubmissionHistoryFragment.adapter
        }
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.submissionHistories.observe(viewLifecycleOwner, ::onContentsReady)
    }

    /**
     * A null list is still passed to submitList and clears it, but the scroll is skipped.
     */
    private fun onContentsReady(contents: List<SubmissionHistoryUI>?) {
        adapter.submitList(contents)
        contents?.let {
            // Each non-null emission returns the view to index 0.
            binding.recyclerView.scrollToPosition(DEFAULT_INDEX)
        }
    }

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }
}
