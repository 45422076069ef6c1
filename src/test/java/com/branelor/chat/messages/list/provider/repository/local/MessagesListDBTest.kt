/*
 * Exercises MessagesListDB in memory. A chat thread and its teacher participant are stored through
 * the list DAO and linked by a cross-ref, then two messages are uploaded through the message DAO
 * and read back. The checks cover finding the chat by thread id, newest-first ordering by creation
 * time, and pairing each message with its sender participant.
 */
package com.branelor.chat.messages.list.provider.repository.local

import androidx.room.Room
import app.chat.ChatEntity
import app.chat.entity.AssociationEntity
import app.chat.entity.AttachmentEntity
import app.chat.entity.MessageEntity
import app.chat.entity.ParticipantChatThreadCrossRef
import app.chat.entity.ParticipantEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessagesListDBTest {

    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread. Each test instance gets
     * its own empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MessagesListDB::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    private val chat = ChatEntity(
        "thread-1", "term-1", "class-1", "class", "Biology", 1, "See you", "2024-05-02T09:00:00Z",
        true, 2, 2, 0, false, listOf("ward-1")
    )
    private val teacher = ParticipantEntity("p-1", "Ada", "Stone", "ada@school.test", "", "teacher", "user-1", "[]")

    /**
     * Every message is in thread-1 from sender user-1, the id also held by the teacher entity, and
     * has one PDF attachment. Only the id, time and content vary.
     */
    private fun message(id: String, createdAt: String, content: String) = MessageEntity(
        id, "b-$id", "thread-1", content, createdAt,
        listOf(AttachmentEntity("a-$id", "", "notes.pdf", "application/pdf", "http://127.0.0.1/notes.pdf")),
        AssociationEntity("class-1", "Biology", "class"), 1, "user-1", false, "", null
    )

    @Test
    fun storesAChatAndItsMessagesAndReadsThemBackNewestFirst() = runBlocking {
        val chats = db.messageListDao()
        chats.replaceAll(listOf(chat), listOf(teacher))
        chats.insertItems(listOf(ParticipantChatThreadCrossRef("thread-1", "user-1")))

        val messages = db.messageDao()
        val first = message("m-1", "2024-05-02T08:00:00Z", "Welcome")
        val second = message("m-2", "2024-05-02T09:00:00Z", "See you")
        messages.uploadItems(listOf(first, second))

        assertEquals(chat, chats.findUser("thread-1"))
        val stored = messages.observeItemsByName("thread-1").first()
        // m-2 was created an hour after m-1, so it comes first.
        assertEquals(listOf(second, first), stored.map { it.message })
        // Both messages resolve to the same teacher participant through their sender id.
        assertEquals(listOf(teacher, teacher), stored.map { it.participant })
    }
}
