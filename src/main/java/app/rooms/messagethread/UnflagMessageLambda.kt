/*
 * Maps an unflag result to view model state: success or error is posted to uploadResult and
 * isExpanded becomes false. Any other state leaves both untouched.
 */
package app.rooms.messagethread

import app.di3.Resource

class UnflagMessageLambda(private val result: Resource<*>, private val viewModel: MessagesThreadViewModel) {

    operator fun invoke() {
        if (result is Resource.ResourceSuccess<*>) {
            result.consume().also {
                // uploadResult receives CreateResult values, the same Success and Error type used
                // for thread creation.
                viewModel.uploadResult.postValue(MessagesThreadViewModel.CreateResult.Success)
                viewModel.isExpanded.value = false
            }
        }
        if (result is Resource.ResourceError) {
            result.consume().also {
                viewModel.uploadResult.postValue(MessagesThreadViewModel.CreateResult.Error)
                viewModel.isExpanded.value = false
            }
        }
    }
}
