/*
 * Keeps a chat thread's messages in step between the REST API, a local store reached through dao,
 * and one live socket session per chat thread. The request methods return cold flows that emit
 * Resource states. listenToChatThreadChannel opens or reuses the session kept in sockets and turns
 * each incoming update into a store write, a read receipt or a republish through messages.
 * sendMessageToSocket needs that session to exist already, and handleMessageEvent and stopSocket
 * adjust or end it by message status. threadInfo and currentChatThreadId are shared state written
 * by both the message fetch and the listener.
 */
package app.chat.messagethread

import app.auth4.AuthRepository
import app.chat.api.ChatThreadApi
import app.chat.db.MediaRemoteDataSource
import app.chat.dto.Attachment
import app.chat.dto.FindChatThreadRequestBodyDTO
import app.chat.dto.MessageDTO
import app.chat.dto.UnflagMessageDTO
import app.chat.dto.TranslateMessageRequestDTO
import com.branelor.chat.message_thread.provider.SocketNotFoundException
import app.chat.entity.AttachmentEntity
import app.chat.entity.MessageEntity
import app.presenters.ChatMapper
import chat.ChatThreadMessagesList
import chat.Message
import chat.ChatThread
import chat.MessageThread
import chat.TranslatedMessageContent
import participant.ChatParticipant
import app.socket.SocketConfig
import app.socket.SocketConnectionListener
import app.socket.SocketSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import di.singletons.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger as Log
import app.fetch.getResource
import app.di3.Resource
import app.di3.Resource.ResourceError
import app.di3.Resource.ResourceLoading
import app.di3.Resource.ResourceSuccess
import app.client.WardRepository
import app.cable.AssociationData
import app.cable.MessageCommand
import app.cable.MessageData
import app.cable.Subscribe
import app.cable.SubscribeMessagesUpdate
import app.cable.SubscriptionCommand

/**
 * Collaborators are injected; only roomsInfoRepository is not kept as a property, and the
 * coroutine scope is built from dispatchersProvider.io plus the supervisor job below.
 */
class MessagesThreadRepository(
    val api: ChatThreadApi,
    val mapper: ChatMapper,
    val dao: MediaRemoteDataSource,
    private val webSocketFactory: SocketConfig,
    private val authRepository: AuthRepository,
    roomsInfoRepository: WardRepository,
    private val dispatchersProvider: DispatchersProvider
) {
    /**
     * A SupervisorJob keeps one failing listener coroutine from cancelling the other coroutines
     * launched in scope.
     */
    private val job = SupervisorJob()
    val scope = CoroutineScope(dispatchersProvider.io + job)
    /**
     * One session per chat thread id; entries are added only by listenToChatThreadChannel and
     * removed only by stopSocket.
     */
    val sockets = hashMapOf<String, SocketSession>()
    /**
     * Holds the latest republished message, starting as null; as a StateFlow it keeps only the
     * newest value and skips a value equal to the current one.
     */
    private val _messages = MutableStateFlow<Message?>(null)
    val messages: StateFlow<Message?> = _messages
    private val _threadInfo = MutableStateFlow<MessageThread?>(null)
    val threadInfo: StateFlow<MessageThread?> = _threadInfo
    /**
     * Empty until getChatThreadMessages or listenToChatThreadChannel sets it.
     */
    var currentChatThreadId: String = ""

    init {
        roomsInfoRepository.details.value
    }

    /**
     * Logs only the throwable's message, so a null throwable still logs without failing.
     */
    private fun logError(e: Throwable?) {
        Log.error("Error occurred : ${e?.message}")
    }

    /**
     * Looks up the stored row by deliveryId, using an empty string when it is null or empty, and
     * copies that row's metadata around the new content and attachments; when no row is found
     * nothing is written, so an update for an unknown id is dropped.
     */
    private suspend fun saveIncomingMessage(
        deliveryId: String?,
        content: String,
        attachments: List<AttachmentEntity>
    ) {
        val res = dao.fetchToken(
            if (deliveryId.isNullOrEmpty()) ""
            else deliveryId
        )
        val messageEntity = res?.message?.let {
            MessageEntity(
                it.messageId,
                it.backendId,
                it.chatThreadId,
                content,
                it.createdAt,
                attachments,
                it.association,
                it.status,
                it.createdBy,
                false,
                it.flagId,
                it.flagDetails
            )
        }
        if (messageEntity != null) {
            dao.updateItem(messageEntity)
        }
    }

    /**
     * A null isFlagged counts as not flagged.
     */
    fun mapAttachments(attachments: List<Attachment>): List<AttachmentEntity> {
        return attachments.map {
            AttachmentEntity(it.id, it.altText, it.fileName, it.mimeType, it.url, it.isFlagged == true)
        }
    }

    /**
     * Emits exactly one item with no loading state first, because the two status checks below are
     * mutually exclusive.
     */
    fun findMessageThread(
        classId: String,
        clientId: String,
        participantsIds: List<String>
    ): Flow<Resource<ChatThread>> =
        flow {
            val response = api.findChatThread(
                FindChatThreadRequestBodyDTO(
                    classId, clientId, participantsIds
                )
            )
            if (response.isSuccessful) {
                val data = response.body()
                emit(ResourceSuccess(mapper.toChatThread(data)))
            }
            if (!response.isSuccessful) {
                // The error body is read once and parsed twice. For {"message":"x","code":409}
                // this emits ResourceError(null, "x", 409); a missing or non-primitive field falls
                // back to "" or the HTTP status, and a null body gives "" plus the HTTP status.
                val errorBody = response.errorBody()?.string()
                val message = Gson().fromJson(
                    errorBody,
                    JsonObject::class.java
                )?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
                val code = Gson().fromJson(
                    errorBody,
                    JsonObject::class.java
                )?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: response.code()
                emit(ResourceError(null, message, code))
            }
        }

    fun getChatThreadMessages(
        chatThreadId: String,
        userId: String?
    ): Flow<Resource<ChatThreadMessagesList>> =
        flow<Resource<ChatThreadMessagesList>> {
            // Loading comes first, then one success or error; any other Resource result ends the
            // flow without a further item.
            emit(ResourceLoading(null))
            val response = getResource { api.getChatMessages(chatThreadId, userId.orEmpty(), "MESSAGES_FILTER_UNSPECIFIED") }
            when (response) {
                is ResourceSuccess -> {
                    val messagesDto = response.data
                    val messages = mapper.toChatThreadDetails(messagesDto)
                    // Participants are mapped into receipts, giving an empty list when the
                    // response has none.
                    val receipts = mutableListOf<ChatParticipant>()
                    receipts.addAll(
                        messagesDto?.participants?.map { mapper.toChatParticipant(it) } ?: listOf()
                    )
                    val participants = messagesDto?.participants ?: emptyList()
                    // Takes the first participant's full name, so [Ann Lee, Bo Kim] gives "Ann
                    // Lee"; an empty list leaves nothing to join and gives "".
                    val threadName =
                        if (participants.isNotEmpty()) {
                            participants.takeIf { it.isNotEmpty() }?.firstOrNull()
                                ?.let { "${it.firstName} ${it.lastName}" } ?: ""
                        } else participants.sortedBy { it.firstName }
                            .joinToString { "${it.firstName} ${it.lastName}" }
                    if (!chatThreadId.isNullOrEmpty())
                        // threadInfo and currentChatThreadId change only when the name differs
                        // from the current one, so a different thread with the same name keeps the
                        // previous info.
                        if (threadName != _threadInfo.value?.name) {
                            currentChatThreadId = chatThreadId
                            _threadInfo.value = MessageThread(chatThreadId, threadName)
                        }
                    // Receipts are saved before success is emitted, so the store already holds the
                    // participants when collectors get the messages.
                    saveReceipts(receipts)
                    emit(ResourceSuccess(messages))
                }
                is ResourceError -> {
                    emit(ResourceError(null, response.message ?: "", response.code))
                }
                else -> {}
            }

        }.flowOn(dispatchersProvider.io)

    suspend fun getMessageById(messageId: String): Message? {
        return mapper.toMessageResponseFromModel(dao.fetchToken(messageId))
    }

    /**
     * Stores the author's participant details first, then returns the Long that getItemTimestamp
     * produces for the mapped message.
     */
    suspend fun insertMessage(message: Message): Long {
        dao.insertItem(mapper.toParticipantDetails(message.createdBy, emptyList()))
        return dao.getItemTimestamp(mapper.toMessageModel(message))
    }

    /**
     * Messages are uploaded in one batch, then the author details are inserted once per message,
     * so an author with several messages is inserted several times.
     */
    suspend fun insertMessages(messages: List<Message>) {
        dao.uploadItems(messages.map { mapper.toMessageModel(it) })
        messages.forEach {
            dao.insertItem(mapper.toParticipantDetails(it.createdBy, emptyList()))
        }
    }

    /**
     * Each receipt is mapped with the whole list passed alongside it.
     */
    suspend fun saveReceipts(receipts: List<ChatParticipant>) {
        dao.saveItems(receipts.map { mapper.toParticipantDetails(it, receipts) })
    }

    /**
     * The thread id is set at once; session setup and event handling then run in scope on the io
     * dispatcher.
     */
    fun listenToChatThreadChannel(chatThreadId: String, userId: String) {
        currentChatThreadId = chatThreadId
        scope.launch(dispatchersProvider.io) {
            val socketSession: SocketSession
            val isContainsKey = sockets.containsKey(chatThreadId)
            if (isContainsKey) {
                socketSession = sockets[chatThreadId] ?: return@launch
            } else {
                // The third slot is a placeholder, filled in just below.
                val channelRequests = arrayOf(
                    mapper.buildChannelRequestJson("ChatThreadChannel", chatThreadId, false),
                    mapper.buildChannelRequestJson("ReadReceiptsChannel", chatThreadId, true),
                    ""
                )
                val gson = Gson()
                val messageUpdate = gson.toJson(
                    SubscribeMessagesUpdate(
                        "MessagesUpdatesChannel", chatThreadId
                    )
                )
                channelRequests[2] = gson.toJson(SubscriptionCommand(messageUpdate))
                    .replace("\\\\n", "")
                    .replace("\\\\u003d", "=")
                val channelsToListen = channelRequests.toList()
                val socketConnectionListener = SocketConnectionListener(
                    this, channelsToListen, webSocketFactory.client, webSocketFactory.url
                )
                // The session is registered before any events are consumed, so a later call for
                // the same id reuses it instead of opening another.
                socketSession = SocketSession(socketConnectionListener)
                sockets[chatThreadId] = socketSession
            }
            // stateIn suspends until the first stored list arrives, so storedMessages.value is
            // current before any event is handled; it keeps collecting until scope is cancelled.
            val storedMessages = dao.observeItemsByName(chatThreadId)
                .map { entities -> entities.mapNotNull { mapper.toMessageResponseFromModel(it) } }
                .stateIn(scope)
            try {
                // consumeEach cancels the channel when the loop ends or throws; a null events
                // channel means nothing is consumed and the coroutine ends.
                socketSession.events?.consumeEach { update ->
                    when {
                        // Errors from the socket are only logged and the loop continues with the
                        // next update.
                        update.exception != null -> {
                            logError(update.exception)
                        }
                        else -> {
                            val body = update.message?.body
                            Log.debug("Incoming message: $body")

                            try {
                                // A payload that fails to parse or map is caught below and only
                                // logged, so one bad message does not end the listener.
                                val messageDto = Gson()
                                    .fromJson(
                                        body,
                                        MessageDTO::class.java
                                    )
                                messageDto?.let { dto ->
                                    val message = mapper.toMessageResponse(dto)
                                    // An update without a message id carries an unflagged message
                                    if (message.id.isEmpty()) {
                                        // The same body is parsed a second time with the unflag
                                        // shape to reach its nested message.
                                        val objChatThread = Gson()
                                            .fromJson(
                                                body,
                                                UnflagMessageDTO::class.java
                                            )

                                        // Prefers a non-empty deliveryId and falls back to the
                                        // message id, so deliveryId "" with id "m1" looks up "m1".
                                        val deliveryId = objChatThread?.chatThreadMessage
                                            ?.deliveryId.run {
                                                if (!this.isNullOrEmpty())
                                                    this
                                                else null
                                            } ?: objChatThread?.chatThreadMessage
                                            ?.id
                                        val content =
                                            objChatThread?.chatThreadMessage?.content ?: ""
                                        val attachments =
                                            objChatThread?.chatThreadMessage?.attachments ?: emptyList()
                                        val mappedAttachments =
                                            mapAttachments(attachments)

                                        // Only the stored copy is rewritten; no read receipt is
                                        // sent for these updates.
                                        saveIncomingMessage(
                                            deliveryId,
                                            content,
                                            mappedAttachments
                                        )
                                        return@consumeEach
                                    }
                                    // The user's own message that is already stored is only republished
                                    if (userId == message.createdBy.id &&
                                        storedMessages.value.any { it.deliveryId == message.deliveryId }
                                    ) {
                                        // Only the messages flow is updated; nothing is written to
                                        // the store and no receipt is sent.
                                        _messages.value = message
                                        return@consumeEach
                                    }
                                    // Every other message gets a read receipt, sent with the id
                                    // from authRepository rather than the userId argument.
                                    socketSession.send(
                                        mapper.buildMessageRequestJson(
                                            "ReadReceiptsChannel",
                                            message.chatThreadId,
                                            message.id,
                                            authRepository.userId()
                                        )
                                    )
                                    if (message.id.isNotEmpty())
                                        insertMessage(message)
                                }
                            } catch (e: Exception) {
                                Log.debug("Collecting: $body")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                logError(e)
            }
        }
    }

    /**
     * Throws when no session is registered for the message's thread, so listenToChatThreadChannel
     * must have run first and stopSocket must not have removed it.
     */
    @Throws(SocketNotFoundException::class)
    fun sendMessageToSocket(message: Message) {
        val socket = sockets[message.chatThreadId]
            ?: throw SocketNotFoundException("Error: there's not an active socket with the specified chatThreadId${message.chatThreadId}")
        val userId = authRepository.userId()
        // Both the channel identifier and the message data are serialized to JSON strings and then
        // embedded as strings inside MessageCommand.
        val command = Gson().run {
            toJson(
                MessageCommand(
                    toJson(
                        Subscribe(
                            channel = "ChatThreadChannel",
                            chatThreadId = message.chatThreadId
                        )
                    ),
                    Gson().toJson(
                        MessageData(
                            token = userId,
                            id = message.deliveryId,
                            message = message.content,
                            attachmentsIds = message.messageAttachments.map { it.id },
                            association = message.association.let {
                                AssociationData(
                                    it.id,
                                    it.title,
                                    it.type.name
                                )
                            }
                        )
                    )
                )
            )
        }
        socket.send(command)
    }

    /**
     * The entry is removed and the thread's stored rows are cleared only when release() returns
     * true; a missing session or a false result leaves everything unchanged.
     */
    fun stopSocket(chatThreadId: String) {
        val socketSession = sockets[chatThreadId]
        if (socketSession?.release() == true) {
            sockets.remove(chatThreadId)
            scope.launch {
                dao.removeByName(chatThreadId)
                // Cancel the children of this coroutine's own job
                val children = coroutineContext[Job]?.children
                children?.forEach { it.cancel() }
            }
        }
    }

    /**
     * Emits loading, then either a success whose missing fields default to empty strings or an
     * error carrying the message and code.
     */
    fun translateMessage(messageId: String, content: String?): Flow<Resource<TranslatedMessageContent>> =
        flow<Resource<TranslatedMessageContent>> {
            emit(ResourceLoading(null))
            val response =
                getResource { api.translateMessage(messageId, TranslateMessageRequestDTO(messageId, content.orEmpty())) }
            when (response) {
                is ResourceSuccess -> {
                    emit(
                        ResourceSuccess(
                            TranslatedMessageContent(
                                content = response.data?.content ?: "",
                                messageId = response.data?.messageId ?: ""
                            )
                        )
                    )
                }
                is ResourceError -> {
                    emit(ResourceError(null, response.message ?: "", response.code))
                }
                else -> {}
            }
        }.flowOn(dispatchersProvider.io)

    /**
     * Collection is delegated to ChatParticipantsCoroutine, which is invoked with this repository,
     * the thread id and the flow collector.
     */
    fun getParticipants(chatThreadId: String): Flow<Resource<List<ChatParticipant>?>> =
        flow { ChatParticipantsCoroutine(this@MessagesThreadRepository, chatThreadId)(this) }

    /**
     * Status 1 increments the refCount of an already registered session and does nothing if the
     * thread has none; statuses 2 and 3 go through stopSocket; any other status is ignored.
     */
    fun handleMessageEvent(message: Message) {
        when (message.status) {
            1 -> {
                sockets[message.chatThreadId]?.let { it.refCount++ }
            }
            2, 3 -> {
                stopSocket(message.chatThreadId)
            }
        }
    }
}
