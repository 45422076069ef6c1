/*
 * Shows the graded results of one assessment. The header comes directly from navigation arguments,
 * while the view model is loaded with the assessment id and supplies the per-question results,
 * error messages and a navigation event. The view model is exposed as baseViewModel and bound to
 * the layout. The observers here connect its outputs to the list adapter, snackbars and back
 * navigation.
 */
package com.branelor.rooms.assessments.graded_view

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.di3.EventObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.showSnackbar
import assessment.ResultsBinding
import graded.assessment.view.GradedAssessmentFragmentArgs
import graded.assessment.view.GradedAssessmentViewModel
import graded.assessment.view.GradedQuestionResultAdapter
import results.ui.AssessmentUi
import com.branelor.southeastky.R

class GradedAssessmentFragment :
    BaseFragment2<ResultsBinding>() {

    private val navArgs: GradedAssessmentFragmentArgs by navArgs()
    val viewModel: GradedAssessmentViewModel by viewModels { viewModelFactory() }
    val adapter: GradedQuestionResultAdapter = GradedQuestionResultAdapter()

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun getLayoutId(): Int = R.layout.graded_assessment_fragment

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun loadAssessment() {
        viewModel.loadAssessment(navArgs.assessmentId)
    }

    override fun setupObservers() {
        binding.root.announceForAccessibility(getString(R.string.title_graded_assessment_fragment))
        // Title, points, maxPoints and questionCount come from navigation arguments, so the header
        // does not depend on what the view model loads.
        binding.assessment = AssessmentUi(
            title = navArgs.title,
            points = navArgs.points,
            maxPoints = navArgs.maxPoints,
            questionCount = navArgs.questionCount
        )
        binding.resultsList.adapter = adapter

        // A navigation event closes this screen by running the activity's back handling.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            requireActivity().onBackPressed()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            binding.root.showSnackbar(message, true)
        })
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed rather than
        // when the fragment is.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }
}
