// Stands in for Crashlytics' CrashlyticsReportWithSessionId (R8-renamed al.y); firebase-crashlytics is not among the app's libraries.
package al

import java.io.File

/** A crash report file with the id of the session it belongs to. */
class y(private val sessionId: String, private val reportFile: File) {

    fun c(): String = sessionId

    fun b(): File = reportFile
}
