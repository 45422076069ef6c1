package app.documents.ui

import android.os.Bundle
import android.os.Parcelable
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import java.io.Serializable

/**
 * Navigation arguments for the documents bottom sheet dialog.
 *
 * @property file The document file the dialog was opened for
 */
data class DocumentsBottomSheetDialogArgs(
    val file: DocumentsFileUI
) : androidx.navigation.NavArgs {
    companion object {
        /**
         * Creates a new instance of [DocumentsBottomSheetDialogArgs] from a [Bundle].
         *
         * @param bundle The bundle containing the arguments
         * @throws IllegalArgumentException if required arguments are missing or null
         * @throws UnsupportedOperationException if the DocumentsFileUI class is not Parcelable or Serializable
         * @return New instance of DocumentsBottomSheetDialogArgs
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentsBottomSheetDialogArgs {
            // Set before any read so the file class resolves through this app's class loader.
            bundle.classLoader = DocumentsBottomSheetDialogArgs::class.java.classLoader

            val file = getDocumentsFileUI(bundle)
            return DocumentsBottomSheetDialogArgs(file)
        }

        /**
         * Extracts the required DocumentsFileUI from the bundle.
         */
        private fun getDocumentsFileUI(bundle: Bundle): DocumentsFileUI {
            // A missing key is reported before the type check, so it fails first even when the
            // type check would also fail.
            if (!bundle.containsKey("file")) {
                throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
            }

            // Checks the declared class, not the value, so the outcome is the same for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java) &&
                !Serializable::class.java.isAssignableFrom(DocumentsFileUI::class.java)) {
                throw UnsupportedOperationException(
                    "${DocumentsFileUI::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A key that is present but holds null is rejected here.
            return bundle.get("file") as DocumentsFileUI?
                ?: throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
        }
    }
}
