/*
 * Suspends while it collects the thread's participant flow into the view model, until the flow
 * completes or the launching coroutine is cancelled.
 */
package app.rooms.messagethread

class SetThreadIdSuspendFunction(
    private val viewModel: MessagesThreadMembersViewModel,
    private val chatThreadId: String,
) {
    suspend operator fun invoke() {
        viewModel.messagesThreadRepository
            .getParticipants(chatThreadId)
            .collect(ThreadMembersCollector(viewModel))
    }
}
