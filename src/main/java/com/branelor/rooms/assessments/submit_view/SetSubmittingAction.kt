/*
 * When invoked, calls submitAnswers(true) on the submit screen's view model.
 */
package com.branelor.rooms.assessments.submit_view

class SetSubmittingAction(
    private val fragment: SubmitAssessmentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.submitAnswers(true)
    }
}
