/*
 * Callback that tells the submit screen's view model to emit navigate-back.
 */
package com.branelor.rooms.assessments.submit_view

class CancelSubmitAction(
    private val fragment: SubmitAssessmentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.emitNavigateBack()
    }
}
