package chat

/** The chat module: its provisions (MessagesListDB, its DAOs, the chat URL) are made by the providers that take it as their module. */
class ChatModule
