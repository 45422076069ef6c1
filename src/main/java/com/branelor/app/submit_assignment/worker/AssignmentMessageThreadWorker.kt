/*
 * Background job that resends one stored chat message, looked up by id, and succeeds only once
 * that message comes back on the repository's messages stream. It applies the message as an event,
 * sends it to the socket and stores it, then waits for a copy with the same delivery id. That copy
 * is applied and stored again. The repository is injected in init, so it is set before doWork
 * runs, and any exception marks the message with status 2 and fails the job.
 */
package com.branelor.app.submit_assignment.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import chat.Message
import injection.LiveFeedModule
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.chat.messagethread.MessagesThreadRepository

class AssignmentMessageThreadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var messageThreadRepository: MessagesThreadRepository

    init {
        LiveFeedModule.inject(this, context)
    }

    override suspend fun doWork(): Result = coroutineScope {
        // A missing input key becomes an empty id, and a null lookup fails the job before anything
        // is sent.
        val messageId = inputData.getString(MESSAGE_ID_KEY).orEmpty()
        val updatedMessage = messageThreadRepository.getMessageById(messageId) ?: return@coroutineScope Result.failure()

        try {
            messageThreadRepository.handleMessageEvent(updatedMessage)
            messageThreadRepository.sendMessageToSocket(updatedMessage)
            messageThreadRepository.insertMessage(updatedMessage)

            // Waits up to 6 seconds for the sent message to come back on the messages flow
            withTimeoutOrNull(6_000L) {
                messageThreadRepository
                    .messages
                    .filterNotNull()
                    .filter { it.deliveryId == updatedMessage.deliveryId }
                    .onEach { message ->
                        messageThreadRepository.handleMessageEvent(message)
                        // Rebuilt with the default delivery id and trailing defaults
                        val deliveryIdless = Message(
                            id = message.id,
                            chatThreadId = message.chatThreadId,
                            createdBy = message.createdBy,
                            content = message.content,
                            createdAt = message.createdAt,
                            association = message.association,
                            messageAttachments = message.messageAttachments,
                            readReceipts = message.readReceipts,
                            status = message.status
                        )
                        messageThreadRepository.insertMessage(deliveryIdless)
                    }
                    .map {
                        // first() stops after one match, and if none arrives before the timeout,
                        // withTimeoutOrNull returns null and the elvis turns that into failure.
                        Result.success()
                    }
                    .first()
            } ?: Result.failure()
        } catch (ex: Exception) {

            Logger.debug(ex.message)

            // Status 2 marks the message as failed to send
            val sendingMessage = updatedMessage.copy(status = 2)
            messageThreadRepository.handleMessageEvent(sendingMessage)
            messageThreadRepository.insertMessage(sendingMessage)
            Result.failure()
        }
    }

    companion object {
        /**
         * Callers must put the message id under this key in the work input data.
         */
        const val MESSAGE_ID_KEY = "message_id"
    }
}
