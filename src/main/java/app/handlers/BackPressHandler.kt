package app.handlers

/** A screen that handles the back button itself; returns true when the press may go on to the activity. */
interface BackPressHandler {
    /**
     * Returning false means the screen consumed the press.
     */
    fun onBackPressed(): Boolean
}
