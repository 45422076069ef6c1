/*
 * Shows the user how a media download ended, as messages on the thread fragment's root view: a
 * success text when it completes and an error resource when it fails. The url and the error text
 * are not shown.
 */
package app.rooms.messagethread

import app.attachments2.MediaDownloader
import app.handlers.showMessage
import app.handlers.showMessageResource
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment
import com.branelor.southeastky.R

class AttachmentDownloadListener(
    private val fragment: MessagesThreadFragment
) : MediaDownloader.DownloadCallback {
    override fun onSuccess(url: String) {
        fragment.binding().root.showMessage(
            fragment.resources.getString(R.string.download_successful)
        )
    }

    override fun onProgress() {}

    override fun onError(message: String) {
        fragment.binding().root.showMessageResource(R.string.error_message, true)
    }
}
