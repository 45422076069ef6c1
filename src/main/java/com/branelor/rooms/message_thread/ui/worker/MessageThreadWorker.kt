/*
 * Sends one stored chat message over the socket in the background and waits up to ten seconds for
 * its echo with the same delivery id. The message is looked up by the input's id, then handled,
 * sent and stored. The echo is handled and stored, while a timeout or any exception stores the
 * message with status 2 and fails the work.
 */
package com.branelor.rooms.message_thread.ui.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import injection.LiveFeedModule
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import app.chat.messagethread.MessagesThreadRepository

class MessageThreadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    init {
        // Injection runs in init so the repository is set before doWork reads it.
        LiveFeedModule.inject(this, context)
    }

    @Inject
    lateinit var messageThreadRepository: MessagesThreadRepository

    override suspend fun doWork(): Result = coroutineScope {
        // A missing id becomes an empty string, and a null lookup result fails the work.
        val id = inputData.getString("message_id") ?: ""
        val message = messageThreadRepository.getMessageById(id) ?: return@coroutineScope Result.failure()

        try {
            messageThreadRepository.handleMessageEvent(message)
            messageThreadRepository.sendMessageToSocket(message)
            messageThreadRepository.insertMessage(message)

            // On timeout, withTimeout throws, and the catch below turns that into failure.
            withTimeout(MESSAGE_TIMEOUT) {
                // Wait for the message with the same delivery id to come back
                messageThreadRepository.messages.filterNotNull().filter { it.deliveryId == message.deliveryId }
                    .onEach {
                        messageThreadRepository.handleMessageEvent(it)
                        messageThreadRepository.insertMessage(it.copy(flagDetails = null))
                    }
                    .map {
                        Result.success()
                    }
                    .first()
            }
        } catch (e: Exception) {
            messageThreadRepository.handleMessageEvent(message.copy(status = 2))
            messageThreadRepository.insertMessage(message.copy(status = 2))
            Result.failure()
        }
    }

    companion object {
        /**
         * Ten seconds, in milliseconds as withTimeout expects.
         */
        const val MESSAGE_TIMEOUT: Long = 10 * 1000
    }
}
