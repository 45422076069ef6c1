/*
 * Converts chat data between network DTOs, domain models and stored entities, and builds the JSON
 * command strings sent over the cable connection. DTOs become domain threads and messages, with
 * every participant passing through toChatParticipant; domain messages and participants become
 * entities for storage; entities are turned back into domain messages. Nullable input is absorbed
 * rather than rejected: missing strings become empty, missing counts zero or false, and unknown
 * enum names fall back to RESOURCE_TYPE_UNSPECIFIED. The class keeps no state, so its methods can
 * be called in any order.
 */
package app.presenters

import app.cable.MessageCommand
import app.cable.ReadData
import app.cable.Subscribe
import app.cable.SubscriptionCommand
import app.chat.dto.ChatThreadMessagesDTO
import app.chat.dto.MessageDTO
import app.chat.dto.ParticipantDTO
import app.chat.entity.AssociationEntity
import app.chat.entity.AttachmentEntity
import app.chat.entity.FlagDetailsEntity
import app.chat.entity.MessageAndParticipant
import app.chat.entity.MessageEntity
import app.chat.entity.ParticipantEntity
import participant.ChatParticipant
import app.chat.model.ChatThreadDTO
import chat.Association
import chat.ChatThread
import chat.ChatThreadMessagesList
import chat.Message
import chat.ReadReceipt
import chat.ResourceType
import com.branelor.chat.message_thread.provider.domain.models.MessageAttachment
import com.branelor.chat.message_thread.provider.repository.remote.models.FlagDetailsDTO
import com.google.gson.Gson

/**
 * Stateless; each JSON builder creates its own Gson instance per call.
 */
class ChatMapper() {
    /**
     * Joins first and last name with one space; used as the mapping function when collecting a
     * guardian's wards.
     */
    private object UserNameFunction : (ParticipantDTO) -> CharSequence {
        override fun invoke(participant: ParticipantDTO): CharSequence {
            val name = participant.firstName + " " + participant.lastName
            return name
        }
    }
    /**
     * A null input still yields a full ChatThread with empty strings, false and zero counts, and a
     * lastMessageSent built from a null DTO.
     */
    fun toChatThread(input: ChatThreadDTO?): ChatThread {
        return ChatThread(
            id = input?.id.orEmpty(),
            termId = input?.termId.orEmpty(),
            classId = input?.classId.orEmpty(),
            channel = input?.channel.orEmpty(),
            title = input?.title.orEmpty(),
            attachmentCount = input?.attachmentCount.orEmpty(),
            lastMessageSent = toMessageResponse(input?.lastMessageSent),
            participants = input?.participants?.map { toChatParticipant(it) }.orEmpty(),
            unreadMessages = input?.unreadMessages ?: false,
            unreadMessagesCount = input?.unreadMessagesCount ?: 0,
            totalParticipants = input?.totalParticipantsCount ?: 0,
            flaggedMessageCount = input?.flaggedMessageCount ?: 0,
        )
    }
    /**
     * With no meta block totalCount becomes 0 but totalPages becomes 1, so a caller sees one
     * (empty) page rather than none.
     */
    fun toChatThreadDetails(input: ChatThreadMessagesDTO?): ChatThreadMessagesList {
        return ChatThreadMessagesList(
            messages = input?.messages.orEmpty().map { toMessageResponse(it) },
            nextPageToken = input?.nextPageToken.orEmpty(),
            previousPageToken = input?.previousPageToken.orEmpty(),
            totalCount = input?.meta?.totalItems?.toInt() ?: 0,
            totalPages = input?.meta?.totalPages?.toInt() ?: 1,
            participants = input?.participants?.map { toChatParticipant(it) }.orEmpty(),
        )
    }

    /**
     * Domain to entity: messageId prefers deliveryId and falls back to the backend id, while
     * backendId always keeps the backend id. For id "m1" and deliveryId "" both columns hold "m1",
     * and toMessageResponseFromModel later reads them back as id "m1" and deliveryId "m1".
     * Association type is stored as the enum name; flag fields are stored as empty strings when
     * flagDetails is null, and messageFlagId is written both to flagId and inside flagDetails.
     */
    fun toMessageModel(response: Message): MessageEntity {
        return MessageEntity(
            messageId = response.deliveryId.ifEmpty { response.id },
            backendId = response.id,
            chatThreadId = response.chatThreadId,
            content = response.content,
            createdAt = response.createdAt,
            attachments = response.messageAttachments.map { item ->
                AttachmentEntity(
                    id = item.id,
                    altText = item.altText,
                    fileName = item.fileName,
                    mimeType = item.mimeType,
                    url = item.url,
                    isFlagged = item.isFlagged,
                )
            },
            association = AssociationEntity(
                id = response.association.id,
                title = response.association.title,
                type = response.association.type.name,
            ),
            status = response.status,
            createdBy = response.createdBy.userId,
            isFlagged = response.isFlagged,
            flagId = response.flagDetails?.messageFlagId.orEmpty(),
            flagDetails = FlagDetailsEntity(
                status = response.flagDetails?.status.orEmpty(),
                messageFlagId = response.flagDetails?.messageFlagId.orEmpty(),
                resolvedAt = response.flagDetails?.resolvedAt.orEmpty(),
                resolutionType = response.flagDetails?.resolutionType.orEmpty()
            )
        )
    }

    /**
     * DTO to domain; every field defaults when the DTO or its nested parts are null, and createdBy
     * and read-receipt participants are mapped without a participants list, so the guardian-wards
     * fallback there yields an empty string.
     */
    fun toMessageResponse(dto: MessageDTO?): Message {
        return Message(
            id = dto?.id.orEmpty(),
            deliveryId = dto?.deliveryId.orEmpty(),
            chatThreadId = dto?.chatThreadId.orEmpty(),
            createdAt = dto?.createdAt.orEmpty(),
            createdBy = toChatParticipant(dto?.createdBy),
            association = Association (
                id = dto?.association?.id.orEmpty(),
                title = dto?.association?.text.orEmpty(),
                type = runCatching {
                    // A null type uses the unspecified name; a name that is not a ResourceType
                    // constant makes valueOf throw, which runCatching turns into
                    // RESOURCE_TYPE_UNSPECIFIED.
                    ResourceType.valueOf(dto?.association?.type ?: "RESOURCE_TYPE_UNSPECIFIED")
                }.getOrDefault(ResourceType.RESOURCE_TYPE_UNSPECIFIED)
            ),
            messageAttachments = dto?.attachments.orEmpty().map { attachment ->
                MessageAttachment(
                    id = attachment?.id.orEmpty(),
                    altText = attachment?.altText.orEmpty(),
                    fileName = attachment?.fileName.orEmpty(),
                    mimeType = attachment?.mimeType.orEmpty(),
                    url = attachment?.url.orEmpty(),
                    isFlagged = dto?.isFlagged ?: false
                )
            },
            content = dto?.content.orEmpty(),
            readReceipts = dto?.readReceipts?.map { receipt ->
                ReadReceipt(
                    participant = toChatParticipant(receipt?.participant),
                    readAt = receipt?.readAt.orEmpty()
                )
            }.orEmpty(),
            status = 3,
            isFlagged = dto?.isFlagged ?: false,
            flagDetails = dto?.flagDetails
        )
    }

    /**
     * Entity to domain, the reverse of toMessageModel: id comes from backendId and deliveryId from
     * messageId. Guardians come back empty because the stored participant has none, and wards come
     * from the stored string.
     */
    fun toMessageResponseFromModel(message: MessageAndParticipant?): Message {
        return Message(
            id = message?.message?.backendId ?: "",
            deliveryId = message?.message?.messageId ?: "",
            chatThreadId = message?.message?.chatThreadId ?: "",
            content = message?.message?.content ?: "",
            createdAt = message?.message?.createdAt ?: "",
            createdBy = toChatParticipantFromDetails(message?.participant),
            messageAttachments = message?.message?.attachments?.map { attachment ->
                MessageAttachment(
                    id = attachment.id,
                    altText = attachment.altText,
                    fileName = attachment.fileName,
                    mimeType = attachment.mimeType,
                    url = attachment.url,
                    isFlagged = attachment.isFlagged
                )
            }.orEmpty(),
            association = Association(
                id = message?.message?.association?.id.orEmpty(),
                title = message?.message?.association?.title.orEmpty(),
                type = runCatching {
                    // The stored enum name is parsed back; an empty or unknown name falls back to
                    // RESOURCE_TYPE_UNSPECIFIED the same way.
                    ResourceType.valueOf(message?.message?.association?.type.orEmpty())
                }.getOrDefault(ResourceType.RESOURCE_TYPE_UNSPECIFIED)
            ),
            status = message?.message?.status ?: 0,
            isFlagged = message?.message?.isFlagged ?: false,
            flagDetails = FlagDetailsDTO(
                null,
                status = message?.message?.flagDetails?.status,
                resolvedAt = message?.message?.flagDetails?.resolvedAt,
                resolutionType = message?.message?.flagDetails?.resolutionType,
                messageFlagId = message?.message?.flagId.orEmpty()
            )
        )
    }

    /**
     * Wards come from the participant's own ward list when present, joined as "Ann Lee, Bo Lee".
     * Otherwise, for a guardian, they are the participants in the optional list whose guardians
     * include this participant's id. Example: guardian G has no wards, and the list holds child Cy
     * Ng with G among its guardians, so wards becomes "Cy Ng". Every call inside this class passes
     * no list, so there the fallback produces an empty string.
     */
    fun toChatParticipant(participant: ParticipantDTO?, participants: List<ParticipantDTO>? = emptyList()): ChatParticipant {
        val wards = participant?.wards?.map { "${it.firstName} ${it.lastName}" }.orEmpty()
        return ChatParticipant(
            id = participant?.id.orEmpty(),
            userId = participant?.userId.orEmpty(),
            firstName = participant?.firstName.orEmpty(),
            lastName = participant?.lastName.orEmpty(),
            avatarUrl = participant?.avatarUrl.orEmpty(),
            email = participant?.email.orEmpty(),
            type = participant?.participantType.orEmpty(),
            guardians = participant?.guardians?.map { toChatParticipant(it) }.orEmpty(),
            wards = if (wards.isNotEmpty()) {
                wards.joinToString()
            } else {
                // A guardian without listed wards gets the names of the participants that list them as guardian
                if (participant?.participantType == "PARTICIPANT_TYPE_GUARDIAN" || participant?.participantType == "guardian") {
                    // Matching is by participant id only, compared against each candidate's
                    // guardian entries.
                    val guardianWards: List<CharSequence> = participants?.filter {
                        it.guardians?.any { it2 -> it2.id == participant?.id} ?: false
                    }?.map(UserNameFunction) ?: emptyList()
                    guardianWards.ifEmpty { null }?.joinToString() ?: ""
                } else ""
            }
        )
    }

    /**
     * Computes the stored wards string for an entity: the participant's own non-empty wards win,
     * otherwise a guardian gets the names of participants listing it as guardian.
     */
    fun toParticipantDetails(participant: ChatParticipant, participants: List<ChatParticipant>): ParticipantEntity {
        // An empty wards string becomes null so the guardian fallback below is used instead.
        val wards: String? = participant.wards.takeIf { it.isNotEmpty() }
        val guardianWards = if (participant.type == "PARTICIPANT_TYPE_GUARDIAN") {
            val guardianWards: List<ChatParticipant> = participants.filter {
                it.guardians.any { it2 -> it2.id == participant.id }
            }
            guardianWards.ifEmpty { null }?.joinToString { "${it.firstName} ${it.lastName}" } ?: ""
        } else ""
        return ParticipantEntity(
            id = participant.id,
            firstName = participant.firstName,
            lastName = participant.lastName,
            email = participant.email,
            avatarUrl = participant.avatarUrl,
            type = participant.type,
            userId = participant.userId,
            wards = wards ?: guardianWards
        )
    }

    /**
     * Guardians are always empty here because the entity stores no guardian list.
     */
    fun toChatParticipantFromDetails(participant: ParticipantEntity?): ChatParticipant {
        return ChatParticipant(
            id = participant?.id.orEmpty(),
            userId = participant?.userId.orEmpty(),
            firstName = participant?.firstName.orEmpty(),
            lastName = participant?.lastName.orEmpty(),
            avatarUrl = participant?.avatarUrl.orEmpty(),
            email = participant?.email.orEmpty(),
            type = participant?.type.orEmpty(),
            guardians = emptyList(),
            wards = participant?.wards.orEmpty()
        )
    }

    /**
     * The outer command carries identifier and data as JSON strings nested inside JSON, so they
     * appear escaped in the result. Data lists exactly one message id for the thread; a null
     * channel or token is sent as an empty string.
     */
    fun buildMessageRequestJson(channel: String?, chatThreadId: String, messageId: String, token: String?): String {
        return Gson().run {
            toJson(
                MessageCommand(
                    identifier = toJson(Subscribe(channel = channel.orEmpty(), chatThreadId = chatThreadId)),
                    data = Gson().toJson(ReadData(token = token.orEmpty(), threadId = chatThreadId, messages = listOf(messageId))),
                ),
            )
        }
    }

    /**
     * The thread id goes to userId for a direct chat and to chatThreadId for a group chat; the
     * other field is null, which Gson omits by default. Example: isGroup false with id "u9" gives
     * an identifier holding the channel and userId "u9" only.
     */
    fun buildChannelRequestJson(channel: String, chatThreadId: String, isGroup: Boolean): String {
        return Gson().run {
            toJson(
                SubscriptionCommand(
                    identifier = toJson(
                        Subscribe(
                            channel = channel,
                            userId = if (!isGroup) chatThreadId else null,
                            chatThreadId = if (isGroup) chatThreadId else null
                        )
                    ),
                )
            )
        }.replace("\\\\n", "").replace("\\\\u003d", "=") // drop escaped newlines and unescape '='
    }
}
