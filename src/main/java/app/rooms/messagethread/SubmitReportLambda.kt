package app.rooms.messagethread

import app.di3.Resource

class SubmitReportLambda(private val result: Resource<*>, private val viewModel: MessagesThreadViewModel) {

    operator fun invoke() {
        if (result is Resource.ResourceSuccess<*>) {
            result.handle().also {
                viewModel.createThreadResult.postValue(MessagesThreadViewModel.CreateResult.Success)
                viewModel.expanded.value = false
            }
        }

        if (result is Resource.ResourceError) {
            result.handle().also {
                viewModel.createThreadResult.postValue(MessagesThreadViewModel.CreateResult.Error)
                viewModel.expanded.value = false
            }
        }
    }
}
