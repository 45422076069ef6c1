/*
 * Download callback for the attachments fragment. On success it refreshes the adapter row whose
 * url matches and shows a success snackbar. On error it marks the selected thread's download as
 * failed on the adapter and shows an error snackbar. Progress reports are ignored.
 */
package app.rooms.messagethread

import app.attachments2.MediaDownloader
import app.handlers.DateFormatter
import com.branelor.rooms.message_thread.ui.MessagesThreadAttachmentsFragment
import com.branelor.southeastky.R

class MessagesThreadAttachmentsListener(
    private val fragment: MessagesThreadAttachmentsFragment
) : MediaDownloader.DownloadCallback {

    override fun onProgress() {

    }

    override fun onSuccess(url: String) {
        val adapter = fragment.attachmentsAdapter
        val items = adapter.currentList
        if (items != null) {
            // Only the first item whose url matches is marked as changed and rebound; later items
            // with the same url are not.
            adapter.notifyItemRangeChanged(items.indexOfFirst { it.url == url }, 1) // trigger UI reload
        }

        val parentView = fragment.binding().root
        val message = fragment.resources.getString(R.string.download_successful)
        DateFormatter.showSnackbar(parentView, message)
    }

    override fun onError(error: String) {
        fragment.attachmentsAdapter.markDownloadFailed(fragment.selectedThreadId)

        val message = R.string.error_message
        DateFormatter.showSnackbar(fragment.binding().root, message, true)
    }
}
