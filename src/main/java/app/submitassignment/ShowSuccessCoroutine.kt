package app.submitassignment

private suspend fun SubmitAssignmentViewModel.showSuccess() {
    events.emit(SubmitAssignmentViewModel.ViewEvent.Submit)
}
