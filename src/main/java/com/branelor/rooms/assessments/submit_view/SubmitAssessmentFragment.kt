/*
 * Runs the answering screen for one assessment. The view model is initialised with the assessment
 * id, its answer list feeds the adapter, and its events drive scrolling, snackbars and three
 * dialogs. Each dialog gets a small action object that calls back into this fragment's view model.
 * Back presses are routed to onSubmitPressed. Only the navigate-back event disables that routing
 * and then lets the activity go back.
 */
package com.branelor.rooms.assessments.submit_view

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.di3.EventObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.showSnackbar
import app.handlers.showSnackbarRes
import app.assessment.submit.SubmitAssessmentArgs
import app.assessment.submit.SubmitAssessmentViewModel
import app.assessment.submit.ConfirmSubmitDialog
import app.assessment.submit.SubmitResultDialog
import app.assessment.submit.SubmitAssessmentAdapter
import app.assessment.submit.ScrollToChildRunnable
import app.assessment.submit.UnableToSaveDialogFragment
import app.databinding4.QuestionsScreenBinding
import com.branelor.southeastky.R

class SubmitAssessmentFragment :
    BaseFragment2<QuestionsScreenBinding>() {

    private val navArgs: SubmitAssessmentArgs by navArgs()
    val viewModel: SubmitAssessmentViewModel by viewModels { viewModelFactory() }
    /**
     * Created lazily, so the view model is not touched while the fragment is being constructed.
     */
    val adapter: SubmitAssessmentAdapter by lazy { SubmitAssessmentAdapter(viewModel) }

    /**
     * Enabled from creation, so while it is registered every back press calls onSubmitPressed
     * instead of leaving the screen.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onSubmitPressed()
        }
    }

    override fun getLayoutId() = R.layout.submit_assessment_fragment

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun loadAssessment() {
        viewModel.initWithAssessmentId(navArgs.assessmentId)
    }

    override fun setupObservers() {
        binding.title = navArgs.title
        binding.questionsList.adapter = adapter

        viewModel.answersLiveData.observe(viewLifecycleOwner) { answers ->
            adapter.submitList(answers)
        }

        viewModel.progressLive.observe(viewLifecycleOwner,
            EventObserver { index ->
                binding.questionsList.postDelayed(ScrollToChildRunnable(this, index), 100L)
            }
        )

        viewModel.errorMessage.observe(viewLifecycleOwner,
            EventObserver { message ->
                binding.root.showSnackbar(message, true)
            }
        )

        viewModel.submitSuccessEventLive.observe(viewLifecycleOwner, EventObserver {
            binding.root.showSnackbarRes(R.string.the_answers_were_submitted_with_success)
        })

        viewModel.navigateBackLive.observe(viewLifecycleOwner, EventObserver {
            // Disabled first; otherwise onBackPressed would reach this callback again and call
            // onSubmitPressed instead of leaving.
            backCallback.isEnabled = false
            requireActivity().onBackPressed()
        })

        viewModel.invalidAnswerEventLive.observe(viewLifecycleOwner, EventObserver {
            // The dialog's action calls submitAnswers(false).
            ConfirmSubmitDialog(ClearSubmittingAction(this)).show(
                childFragmentManager, ConfirmSubmitDialog::class.java.name
            )
        })

        // Passes the answered and total question counts to the result dialog, along with an action
        // that calls submitAnswers(true).
        viewModel.choiceEventLive.observe(viewLifecycleOwner, EventObserver { info ->
            SubmitResultDialog(
                info.answeredQuestionsCount,
                info.totalQuestionCount, SetSubmittingAction(this)
            ).show(childFragmentManager, SubmitResultDialog::class.java.name)
        })

        viewModel.unansweredEventLive.observe(viewLifecycleOwner, EventObserver {
            UnableToSaveDialogFragment(CancelSubmitAction(this)).show(
                childFragmentManager, UnableToSaveDialogFragment::class.java.name
            )
        })

        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    companion object {
        const val defaultArgIndex = 0
    }
}
