package app.utils

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.handlers.DateFormatter

/** Small helpers of the attachment views. */
object KeyboardUtils {

    /** Whether [url] is a Google Drive or Google Docs address. */
    fun parseUrl(url: String?): Boolean {
        // A null url, or one with no host such as a relative path, gives false.
        val host = url?.let { Uri.parse(it).host } ?: return false
        // Hosts must match exactly; subdomains and other Google hosts do not count.
        return host == "drive.google.com" || host == "docs.google.com"
    }

    fun dpToPx(dp: Int): Int = DateFormatter.dpToPx(dp)

    /** Asks the user where to save [fileName]; the launcher's callback gets the new document. */
    fun launchCreateDocument(launcher: ActivityResultLauncher<Intent>, fileName: String, mimeType: String) {
        launcher.launch(
            Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_TITLE, fileName)
        )
    }
}
