package om

import android.util.Log

/** The app's log: debug messages and errors. */
object d_2 {
    private const val TAG = "BlackHat"

    fun b(message: String) {
        Log.d(TAG, message)
    }

    /**
     * The throwable may be null, so plain messages can also be logged.
     */
    fun c(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
