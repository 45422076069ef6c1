// Stands in for firebase-messaging's TopicsSubscriber (R8-renamed am.n0_2), which the library keeps package-private.
package am

/** Keeps the device's topic subscriptions in step with the messaging service. */
class n0_2 {

    /** Whether a topics sync is scheduled or running. */
    @JvmField
    var g: Boolean = false

    /** The pending topic operations. */
    @JvmField
    val h = TopicsStore()

    class TopicsStore {
        private val operations = ArrayDeque<String>()

        /** The next pending topic operation, or null when none waits. */
        fun a(): String? = operations.firstOrNull()
    }

    /** Schedules a topics sync after [delaySeconds]. */
    @Synchronized
    fun g(delaySeconds: Long) {
        // Unlike firebase-messaging, only sets the flag: the delay is ignored and no sync runs.
        g = true
    }
}
