/*
 * Turns chat thread DTOs from the server into either a stored ChatEntity or a paged MessagesData
 * of ChatPageModel items, and builds the JSON string used to subscribe to a chat. Both mapping
 * paths replace missing fields with empty strings, zero or false. Both also pick the title through
 * resolveChatTitle, which falls back to the names of participants other than the given userId. The
 * class holds no state, so its methods can be called in any order.
 */
package app.chat.mapper

import app.cable.Subscribe
import app.cable.SubscriptionCommand
import app.chat.ChatEntity
import com.google.gson.Gson
import logging.Logger
import app.chat.model.ChatThreadDTO
import app.chat.model.ChatThreadsResponse
import app.chat.model.ChatPageModel
import app.messages.remote.MessagesData
import participant.ChatParticipant

/**
 * Maps chat DTOs to database entities and view models.
 * */
class ChatMapper {

    /**
     * Map ChatDto to Chat DbModel.
     * @param chatThread Chat thread dto.
     * @param userId User id.
     * @return ChatEntity.
     */
    fun toChatModel(chatThread: ChatThreadDTO, userId: String): ChatEntity {
        // Every nullable text field becomes an empty string, so the entity never receives null
        // text.
        val id = chatThread.id.orEmpty()
        val termId = chatThread.termId.orEmpty()
        val classId = chatThread.classId.orEmpty()
        val channel = chatThread.channel.orEmpty()
        val chatTitle = chatThread.title.orEmpty()
        val participants = chatThread.participants.orEmpty()



        // The current user is left out of the fallback title: with participants Ann Lee and the
        // caller, an untitled thread gets the title "Ann Lee".
        val title = resolveChatTitle(
            chatTitle = chatTitle,
            participantsTitle = participants.filter { it.userId != userId }.joinToString(",", transform = ParticipantNameFormatter))

        // The count arrives as text: "3" becomes 3, while null or non-numeric text such as "3a"
        // becomes 0.
        val attachmentCount = chatThread.attachmentCount?.toIntOrNull() ?: 0
        val lastMessage = chatThread.lastMessageSent?.content.orEmpty()
        val sentAt = chatThread.lastMessageSent?.createdAt.orEmpty()
        val unreadMessages = chatThread.unreadMessages ?: false
        val unreadMessagesCount = chatThread.unreadMessagesCount ?: 0
        val totalParticipants = participants.size
        val flaggedMessageCount = chatThread.flaggedMessageCount ?: 0
        val flagged = chatThread.lastMessageSent?.isFlagged ?: false
        // Collects ward first names from all participants in order, keeping duplicates when two
        // participants list the same ward.
        val wards = arrayListOf<String>()

        participants.forEach {
            it.wards?.forEach { ward ->
                wards.add(ward.firstName.orEmpty())
            }
        }


        return ChatEntity(
            id = id,
            termId = termId,
            classId = classId,
            channel = channel,
            title = title,
            attachmentCount = attachmentCount,
            lastMessage = lastMessage,
            sentAt = sentAt,
            unreadMessages = unreadMessages,
            unreadMessagesCount = unreadMessagesCount,
            totalParticipants = totalParticipants,
            flaggedMessage = flaggedMessageCount,
            isFlagged = flagged,
            wards = wards
        )

    }

    /**
     * Map ChatsResponse to Chat View Model.
     * @param chatThreadsResponse Chat Response Dto.
     * @param userId Id of the user.
     * @return Page model for chat threads.
     */
    fun toChatPageModel(
        chatThreadsResponse: ChatThreadsResponse?,
        userId: String
    ): MessagesData {

        // A null response or null thread list leaves chatThreads null, and the return replaces it
        // with an empty list; a null element still yields a page model filled with defaults.
        val chatThreads = chatThreadsResponse?.chatThreads?.map {
            val id = it?.id.orEmpty()
            val termId = it?.termId.orEmpty()
            val classId = it?.classId.orEmpty()
            val channel = it?.channel.orEmpty()
            val chatTitle = it?.title.orEmpty()
            val participants = it?.participants.orEmpty()

            val title = resolveChatTitle(
                chatTitle = chatTitle,
                participantsTitle = participants.filter { it.userId != userId }.joinToString(",", transform = FullNameFormatter))

            // Kept as the raw string, unlike toChatModel, which parses it to an Int.
            val attachmentCount = it?.attachmentCount
            val lastMessage = it?.lastMessageSent?.content
            val sentAt = it?.lastMessageSent?.createdAt.orEmpty()
            // Unlike the title, this list includes the current user.
            val participantsMap = participants.map { participant ->
                ChatParticipant(
                    id = participant.id.orEmpty(),
                    userId = participant.userId.orEmpty(),
                    firstName = participant.firstName.orEmpty(),
                    lastName = participant.lastName.orEmpty(),
                    avatarUrl = participant.avatarUrl.orEmpty(),
                    email = participant.email.orEmpty(),
                    type = participant.participantType.orEmpty()
                )
            }
            // Ward names here are first and last name joined by a space, not first names only as
            // in toChatModel.
            val wards = arrayListOf<String>()

            it?.participants?.forEach { participant ->
                participant.wards?.forEach { ward ->
                    wards.add(ward.firstName + " " + ward.lastName)
                }
            }


            ChatPageModel(
                id = id,
                termId = termId,
                classId = classId,
                channel = channel,
                title = title,
                attachmentCount = attachmentCount.orEmpty(),
                lastMessage = lastMessage.orEmpty(),
                participants = participantsMap,
                sentAt = sentAt,
                unreadMessages = it?.unreadMessages ?: false,
                unreadMessagesCount = it?.unreadMessagesCount ?: 0,
                totalParticipants = it?.participants?.size ?: 0,
                flaggedMessage = it?.flaggedMessageCount ?: 0,
                isFlagged = it?.lastMessageSent?.isFlagged ?: false,
                wards = wards
            )

        }

        val nextPageToken = chatThreadsResponse?.nextPageToken.orEmpty()
        val previousPageToken = chatThreadsResponse?.previousPageToken.orEmpty()
        // With no page info the result reports 0 items but 1 page.
        val totalItems = chatThreadsResponse?.pageInfo?.totalItems?.toInt() ?: 0
        val totalPages = chatThreadsResponse?.pageInfo?.totalPages?.toInt() ?: 1

        return MessagesData(
            chatThreads = chatThreads ?: emptyList(),
            nextPageToken = nextPageToken,
            previousPageToken = previousPageToken,
            totalItems = totalItems,
            totalPages = totalPages
        )


    }

    /**
     * Falls back to the participants' names when the chat has no title.
     */
    fun resolveChatTitle(chatTitle: String, participantsTitle: String): String {
        Logger.d("Chat title = Title: $chatTitle, participantsTitle = $participantsTitle")
        // Only an empty title falls back, so a title made of spaces is kept as it is. For example,
        // "" with "Ann Lee" gives "Ann Lee".
        return chatTitle.takeIf { it.isNotEmpty() } ?: participantsTitle
    }

    /**
     * Map subscription query params to string json.
     * @param chatSubscriptionId Chat subscription id.
     * @return Subscription query string.
     */
    fun buildSubscriptionQuery(chatSubscriptionId: String): String {
        val jsonSerializerBuilder = Gson()
        val subscribe = Subscribe(
            chatSubscription = chatSubscriptionId
        )
        // The Subscribe object is serialized first and then embedded as a string in the command,
        // so the identifier is JSON nested inside JSON.
        val dataString = jsonSerializerBuilder.toJson(subscribe)


        val objectJsonString = SubscriptionCommand(
            identifier = dataString
        )

        val output = jsonSerializerBuilder.toJson(objectJsonString)
            .replace("\\\\n", "").replace("\\\\u003d", "=")

        return output
    }

}
