/*
 * Receives each participant update and, on success, publishes the mapped and sorted recipients to
 * the view model. Any other resource state leaves the current list untouched.
 */
package app.rooms.messagethread

import app.di3.Resource
import app.di3.Resource.ResourceSuccess
import participant.ChatParticipant
import kotlinx.coroutines.flow.FlowCollector

class ThreadMembersCollector(
    private val viewModel: MessagesThreadMembersViewModel,
): FlowCollector<Resource<List<ChatParticipant>?>> {
    override suspend fun emit(value: Resource<List<ChatParticipant>?>) {
        if (value is ResourceSuccess) {
            viewModel.mutableRecipients.value = value
                .data.orEmpty()
                .map {
                    viewModel.mapper.toRecipientUi(it)
                }
                .sortedWith(
                    compareBy(RecipientRoleOrder, RecipientFullNameSelector)
                )
                .filter {
                    it.userId != viewModel.currentUser.userId
                }
        }
    }
}
