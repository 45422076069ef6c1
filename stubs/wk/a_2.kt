// Stands in for Crashlytics' AnalyticsDeferredProxy (R8-renamed wk.a_2); firebase-crashlytics is not among the app's libraries.
package wk

import android.os.Bundle

/** Hands analytics events on to the logger that is available, here one keeping them in order. */
class a_2 {

    @JvmField
    val b: yk.a_2 = object : yk.a_2 {
        val events = mutableListOf<Pair<String, Bundle?>>()

        override fun b(eventName: String, params: Bundle?) {
            events += eventName to params
        }
    }
}
