/*
 * Hands WebView downloads to the system DownloadManager, saving them into the public Downloads
 * folder with a notification shown while the download runs and after it completes, then navigates
 * the fragment back up.
 */
package app.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import androidx.navigation.fragment.NavHostFragment
import com.branelor.core_ui.webview.WebViewFragment

class WebViewDownloadListener(private val fragment: WebViewFragment) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // guessFileName derives the name from the Content-Disposition header, the URL and the MIME
        // type.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileName
        )

        val downloadManager =
            fragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)

        // Navigation happens right after enqueueing, without waiting; the transfer continues in
        // the system service.
        navigateUp(fragment)
    }

    private fun navigateUp(fragment: WebViewFragment) =
        NavHostFragment.findNavController(fragment).navigateUp()
}
