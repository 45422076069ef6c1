/*
 * Handles the document-creation result for thread attachments. It opens the returned URI in write
 * mode and starts a new MediaDownloader with the fragment's selectedThreadId, reporting to a
 * MessagesThreadAttachmentsListener.
 */
package messagethread

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.attachments2.MediaDownloader
import app.rooms.messagethread.MessagesThreadAttachmentsListener
import com.branelor.rooms.message_thread.ui.MessagesThreadAttachmentsFragment

/** Downloads the chosen attachment into the document the user created for it. */
class ThreadAttachmentResultCallback(
    private val fragment: MessagesThreadAttachmentsFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        // A cancel or a missing URI ends here before any descriptor is opened.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        val descriptor = fragment.requireContext().contentResolver.openFileDescriptor(uri, "w")
        MediaDownloader().download(
            fragment.selectedThreadId,
            descriptor,
            MessagesThreadAttachmentsListener(fragment)
        )
    }
}
