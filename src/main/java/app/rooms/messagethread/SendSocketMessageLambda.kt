/*
 * Builds an outgoing chat message from the view model's current state and the typed content,
 * stores it through the messages repository and then resets the composer. The sender comes from
 * the current room, the attachments from both pending attachment lists, and the timestamp from the
 * clock in UTC.
 */
package app.rooms.messagethread

import app.chat.messagethread.DeliveryIdGenerator
import app.attachment.ui.AttachmentUI
import app.handlers.DateFormatter
import java.util.Calendar
import java.util.TimeZone
import participant.ChatParticipant
import chat.Message

class SendSocketMessageLambda(
        private val viewModel: MessagesThreadViewModel,
        private val content: String
) {

    suspend operator fun invoke() {
        // Sending the first message of a thread that is being created moves the state to
        // ExistingThread. Other states are left alone.
        if (viewModel.threadStateLive.value == MessagesThreadViewModel.ThreadState.CreatingThread)
            viewModel.threadState.value = MessagesThreadViewModel.ThreadState.ExistingThread
        val id = DeliveryIdGenerator.generate()

        // With no selected thread, the id is an empty string.
        val threadId = viewModel.selectedThread.value?.id.orEmpty()
        // Combine both attachment lists into a single mapped list
        val allAttachments = mutableListOf<AttachmentUI>().apply {
            // Attachments come before selected attachments. If both lists are null, the message
            // gets an empty list.
            viewModel.attachmentsLive.value?.let { addAll(it) }
            viewModel.selectedAttachmentsLive.value?.let { addAll(it) }
        }.map { viewModel.mapper.toMessageAttachment(it) }

        // Get current date in UTC timezone
        val calendarUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val dateCreated = DateFormatter.format(calendarUtc.time)

        //Create a message object
        val msg = Message(
                deliveryId = id,
                chatThreadId = threadId,
                createdAt = dateCreated,
                createdBy = ChatParticipant(
                        viewModel.currentRoom.personId,
                        viewModel.currentRoom.userId,
                        viewModel.currentRoom.firstName,
                        viewModel.currentRoom.lastName,
                        viewModel.currentRoom.avatarUrl,
                        viewModel.currentRoom.email
                ),
                messageAttachments = allAttachments,
                content = content,
                status = 1,
        )

        // The delivery id is recorded only after the insert returns.
        viewModel.messagesRepository.insertMessage(msg)
        viewModel.resentMessageId.value = id

        // The lists are cleared only after the message has taken their mapped contents, so the
        // attachments just sent stay in the message.
        viewModel.attachments.value = emptyList()
        viewModel.selectedAttachments.value = emptyList()

    }
}
