/*
 * Holds the dependencies and shared state behind the chat thread list: the remote service, the
 * local store, the mapper, the socket session and the current user id. insertOnDb replaces the
 * stored threads and participants and then links them. setChatThreadAsRead clears a stored
 * thread's unread state. pageSource reads the store filtered by the selected class id. The fetch
 * and socket extensions in this package work through its public fields.
 */
package app.messages

import app.chat.api2.ChatThreadService
import app.chat.dao.UserStore
import app.chat.model.ChatPageModel as ChatThread
import app.chat.ChatEntity
import app.chat.entity.ParticipantChatThreadCrossRef
import app.chat.entity.ParticipantEntity
import app.chat.mapper.ChatMapper
import app.classes.model.ClassModel
import logging.Logger as AppLog
import app.prefs.Preferences
import app.socket.SocketConfig
import app.socket.SocketSession
import classes.repository.ClassesRepository
import app.client.WardRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MessagesListRepository(
    val api: ChatThreadService,
    val database: UserStore,
    val mapper: ChatMapper,
    private val classesRepository: ClassesRepository,
    roomsInfoRepository: WardRepository,
    val preferences: Preferences,
    val webSocketFactory: SocketConfig,
) {
    /**
     * Read once at construction, so a later change in the details flow does not update it.
     */
    val userId = roomsInfoRepository.details.value.userId
    val mutableStatus: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Assigned when listening to incoming messages starts and must be set before it is read.
     */
    lateinit var socketProvider: SocketSession
    fun logError(e: Throwable?) {
        AppLog.error("Error Occurred : ${e?.message}")
    }


    fun getCurrentUserName(): String {
        // The name returned is the selected class's id, which pageSource and the socket
        // subscription id both use.
        val classModel = classesRepository.selectedClassFlow.value.peekContent()
        return classModel.id
    }


    /**
     * Read-only view of mutableStatus; writes go through mutableStatus.
     */
    val status: StateFlow<String?> = mutableStatus

    /**
     * Each call reads the current class id, so a source created earlier keeps the class it was
     * built with.
     */
    fun pageSource() = database.observeUsers(getCurrentUserName()).mapByPage(PageMapper(this))

    suspend fun insertOnDb(messages: List<ChatThread>) {
        // A non-numeric attachmentCount such as "3a" is stored as 0.
        val chatEntities = messages.map { thread ->
            ChatEntity(
                id = thread.id,
                termId = thread.termId,
                classId = thread.classId,
                channel = thread.channel,
                title = thread.title,
                attachmentCount = thread.attachmentCount.toIntOrNull() ?: 0,
                lastMessage = thread.lastMessage,
                sentAt = thread.sentAt,
                unreadMessages = thread.unreadMessages,
                unreadMessagesCount = thread.unreadMessagesCount,
                totalParticipants = thread.totalParticipants,
                flaggedMessage = thread.flaggedMessage,
                isFlagged = thread.isFlagged,
                wards = thread.wards
            )
        }

        // Participants of all threads are flattened into one list, so someone in two threads
        // appears there twice.
        val participantEntities = messages.flatMap { thread ->
            thread.participants.map { p ->
                ParticipantEntity(
                    id = p.id,
                    firstName = p.firstName,
                    lastName = p.lastName,
                    email = p.email,
                    avatarUrl = p.avatarUrl,
                    type = p.type,
                    userId = p.userId
                )
            }
        }

        // The links below are written only after replaceAll has stored the threads and
        // participants.
        database.replaceAll(chatEntities, participantEntities)

        messages.forEach { thread ->
            val crossRefs = thread.participants.map { p ->
                ParticipantChatThreadCrossRef(thread.id, p.userId)
            }
            // One insertItems call per thread, with links keyed by thread id and participant
            // userId rather than participant id.
            database.insertItems(crossRefs)
        }
    }

    /**
     * A missing thread is ignored; otherwise its unread flag and count are cleared and the entity
     * is written back with insertUser.
     */
    suspend fun setChatThreadAsRead(itemId: String) {
        val ch = database.findUser(itemId)
        if (ch != null) {
            ch.unreadMessages = false
            ch.unreadMessagesCount = 0
            database.insertUser(ch)
        }
    }
}
