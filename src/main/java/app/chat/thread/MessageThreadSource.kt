package app.chat.thread

import app.chat.messagethread.MessagesThreadRepository
import app.rooms.messagethread.MessageThreadMapper

class MessageThreadSource(
    private val mapper: MessageThreadMapper,
    private val repository: MessagesThreadRepository
) {}
