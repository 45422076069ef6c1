package app.utils

import android.net.Uri
import app.handlers.DateFormatter

/** Small helpers of the attachment views. */
object KeyboardUtils {

    /** Whether [url] is a Google Drive or Google Docs address. */
    fun parseUrl(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == "drive.google.com" || host == "docs.google.com"
    }

    fun dpToPx(dp: Int): Int = DateFormatter.dpToPx(dp)
}
