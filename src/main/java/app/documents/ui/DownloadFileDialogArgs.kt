/*
 * Carries the arguments of a file download dialog: a required file and a shareFile flag that
 * defaults to false. fromBundle rebuilds them from a Bundle keyed "file" and "share_file". equals,
 * hashCode and toString are based on both values.
 */
package app.documents.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import java.io.Serializable

class DownloadFileDialogArgs(
    val file: DocumentsFileUI,
    val shareFile: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadFileDialogArgs {
            // The class loader is set so the stored file object can be read back from the bundle.
            bundle.setClassLoader(DownloadFileDialogArgs::class.java.classLoader)
            // A missing "file" key fails here, before any cast.
            if (!bundle.containsKey("file")) {
                throw IllegalArgumentException(
                    "Required argument \"file\" is missing and does not have an android:defaultValue"
                )
            }
            // The type check depends only on the class, so if DocumentsFileUI is neither
            // Parcelable nor Serializable every call throws. A null stored under "file" raises
            // IllegalArgumentException.
            val bundleContainsFile = (if (Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java) ||
                Serializable::class.java.isAssignableFrom(DocumentsFileUI::class.java)
            ) {
                DocumentsFileUI::class.java.cast(bundle["file"])
            } else {
                throw UnsupportedOperationException(
                    DocumentsFileUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }) ?: throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
            return DownloadFileDialogArgs(
                bundleContainsFile,
                (if (bundle.containsKey("share_file")) bundle.getBoolean("share_file") else false),
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DownloadFileDialogArgs
        if (file != other.file) return false
        if (shareFile != other.shareFile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        // Example: for shareFile true the hash is 31 times the file's hash plus 1, and for false
        // it adds 0.
        result = 31 * result + if (shareFile) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DownloadFileDialogArgs(file=$file, shareFile=$shareFile)"
    }
}
