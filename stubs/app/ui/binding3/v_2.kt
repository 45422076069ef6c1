// Stands in for Crashlytics' Logger (R8-renamed app.ui.binding3.v_2); firebase-crashlytics is not among the app's libraries.
package app.ui.binding3

import android.util.Log

/** Writes Crashlytics' messages to the device log. */
class v_2 {

    fun c(message: String) {
        Log.d(TAG, message)
    }

    fun m(message: String) {
        Log.w(TAG, message)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmField
        val u = v_2()
    }
}
