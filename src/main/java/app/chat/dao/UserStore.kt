/*
 * Declares storage operations for chat entities and participants: lookup and deletion by a string
 * key, paged observation of participants per chat thread, and suspend inserts plus a bulk replace.
 */
package app.chat.dao

import app.chat.ChatEntity
import app.chat.entity.ParticipantByChatThread
import app.chat.entity.ParticipantChatThreadCrossRef
import app.chat.entity.ParticipantEntity
import androidx.paging.DataSource

interface UserStore {

    fun findUser(id: String): ChatEntity

    suspend fun replaceAll(
        chatEntities: List<ChatEntity>,
        participants: List<ParticipantEntity>
    )

    fun deleteUser(user: String)

    fun observeUsers(id: String): DataSource.Factory<Int, ParticipantByChatThread>

    suspend fun insertItems(user: List<ParticipantChatThreadCrossRef>)

    suspend fun insertUser(user: ChatEntity)
}
