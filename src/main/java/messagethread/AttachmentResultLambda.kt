/*
 * Handles the document-picker result. Only on RESULT_OK with a returned URI does it open that URI
 * for writing and have the fragment's media downloader write the fragment's attachment URL into
 * it, reporting to an AttachmentDownloadListener.
 */
package messagethread

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.rooms.messagethread.AttachmentDownloadListener
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment

/** Downloads the attachment being saved into the document the user chose. */
class AttachmentResultLambda(private val fragment: MessagesThreadFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        fragment.mediaDownloader.download(
            fragment.attachmentUrl,
            fragment.requireContext().contentResolver.openFileDescriptor(uri, "w"),
            AttachmentDownloadListener(fragment)
        )
    }
}
