/*
 * Describes the navigation from the document detail screen to the share screen, carrying the file
 * in a Bundle under the "file" key.
 */
package app.documents.ui

import android.os.Bundle
import android.os.Parcelable
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import com.branelor.southeastky.R
import java.io.Serializable

data class DocumentsDetailToShareAction(
  val file: DocumentsFileUI
) : androidx.navigation.NavDirections {
  public override val actionId: Int = R.id.action_documentsDetailFragment_to_documentsShareFragment

  /**
   * A new Bundle is built on each read; Parcelable is tried before Serializable, so a class
   * implementing both is stored as Parcelable, and one implementing neither throws.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java)) {
      result.putParcelable("file", this.file as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentsFileUI::class.java)) {
      result.putSerializable("file", this.file as Serializable)
    } else {
      throw UnsupportedOperationException(DocumentsFileUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Returns the same id as actionId.
   */
  public fun b(): Int = actionId

  override fun toString(): String = "ActionDocumentsDetailFragmentToDocumentsShareFragment(file=$file)"
}
