/*
 * Declares the storage contract for chat messages and participants. Reads keyed by a name come
 * back either as a live Flow or as a paging DataSource.Factory. Writes, deletes and single lookups
 * are suspend calls, so they must run inside a coroutine.
 */
package app.chat.db

import app.chat.entity.MessageAndParticipant
import app.chat.entity.MessageEntity
import app.chat.entity.ParticipantByChatThread
import app.chat.entity.ParticipantEntity
import kotlinx.coroutines.flow.Flow

interface MediaRemoteDataSource {
    fun observeItemsByName(name: String): Flow<List<MessageAndParticipant>>

    suspend fun updateItem(
        item: MessageEntity,
    )

    suspend fun deleteItem(
        item: MessageEntity,
    )

    suspend fun getItemTimestamp(
        item: MessageEntity,
    ): Long

    suspend fun insertItem(message: ParticipantEntity)

    /**
     * The paging library asks this factory for a fresh DataSource after each invalidation, and the
     * Int keys are positions in the list.
     */
    fun observeItemPages(name: String): androidx.paging.DataSource.Factory<Int, MessageAndParticipant>

    suspend fun fetchToken(remoteKey: String): MessageAndParticipant?

    suspend fun saveItems(items: List<ParticipantEntity>)

    suspend fun uploadItems(items: List<MessageEntity>)

    suspend fun removeByName(name: String)

    suspend fun fetchArticle(name: String): ParticipantByChatThread?
}
