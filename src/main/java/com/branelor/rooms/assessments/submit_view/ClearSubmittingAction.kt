/*
 * When invoked, calls submitAnswers(false) on the submit screen's view model.
 */
package com.branelor.rooms.assessments.submit_view

class ClearSubmittingAction(
    private val fragment: SubmitAssessmentFragment) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.submitAnswers(false)
        }

}
