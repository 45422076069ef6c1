package base

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** true when the number is a resource id (its package byte is set) rather than a plain value */
fun Int.isResourceId(): Boolean = (this ushr 24) != 0

/** Asks where to save an attachment named [fileName]; the chosen document comes back to the launcher's callback. */
fun ActivityResultLauncher<Intent>.saveAttachment(fileName: String, mimeType: String) {
    // EXTRA_TITLE only suggests a name; the user may rename it, so use the returned document, not
    // fileName.
    launch(
        Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, fileName)
    )
}
