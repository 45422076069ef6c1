package app.chat.messagethread

import java.util.UUID

/**
 * Gives a message sent from this device its temporary delivery id until the server stores it.
 */
object DeliveryIdGenerator {
    /**
     * A random UUID, so every call gives a different id.
     */
    fun generate(): String = UUID.randomUUID().toString()
}
