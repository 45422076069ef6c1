/*
 * Rebuilds the preview screen's one required navigation argument, the file, from a Bundle,
 * throwing IllegalArgumentException when the key is missing or its value is null.
 */
package app.documents.ui

import android.os.Bundle
import android.os.Parcelable
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import java.io.Serializable

data class DocumentPreviewFragmentArgs(
  val file: DocumentsFileUI
) : androidx.navigation.NavArgs {
  override fun toString(): String = "DocumentPreviewFragmentArgs(file=$file)"
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DocumentPreviewFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal the file's own class.
      bundle.setClassLoader(DocumentPreviewFragmentArgs::class.java.classLoader)
      val __file : DocumentsFileUI?
      if (bundle.containsKey("file")) {
        // This check depends only on the class, not on the bundle's contents, so if it fails every
        // call throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentsFileUI::class.java)) {
          __file = bundle.get("file") as DocumentsFileUI?
        } else {
          throw UnsupportedOperationException(DocumentsFileUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__file == null) {
          throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
      }
      return DocumentPreviewFragmentArgs(__file)
    }
  }
}
