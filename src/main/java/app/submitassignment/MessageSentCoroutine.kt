package app.submitassignment

private suspend fun SubmitAssignmentViewModel.messageSentSuccessfully() {
    events.emit(SubmitAssignmentViewModel.ViewEvent.Dismiss)
}
