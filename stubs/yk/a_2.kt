// Stands in for Crashlytics' AnalyticsEventLogger (R8-renamed yk.a_2); firebase-crashlytics is not among the app's libraries.
package yk

import android.os.Bundle

/** Logs an analytics event with its parameters. */
interface a_2 {
    fun b(eventName: String, params: Bundle?)
}
