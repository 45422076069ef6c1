/*
 * A received message as a kind plus an optional identifier and an optional body string.
 */
package app.cable

data class Message(val type: MessageType, val identifier: String?, val body: String?) {
    /**
     * Each kind keeps every wire name that maps to it, so PING matches both ping and ka.
     */
    enum class MessageType(vararg types: String) {
        WELCOME("welcome", "start", "connection_init"),
        PING("ping", "ka"),
        CONFIRMATION("confirm_subscription"),
        REJECTION("reject_subscription"),
        MESSAGE("data");

        val wireNames: List<String>

        init {
            wireNames = listOf(*types)
        }

        companion object
    }
}
