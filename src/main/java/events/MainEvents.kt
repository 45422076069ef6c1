package events

/**
 * What the main screen shows over its content while the app starts.
 */
object MainEvents {
    /**
     * Sealed, so a when over these events must cover all four.
     */
    sealed class Event {
        object ShowLoading : Event()
        object ShowError : Event()
        object HideError : Event()
        object HideAll : Event()
    }
}
