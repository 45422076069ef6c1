/*
 * Describes the navigation from the documents list straight to the share screen, carrying the file
 * in a Bundle under the "file" key.
 */
package app.documents.ui

import android.os.Bundle
import android.os.Parcelable
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import com.branelor.southeastky.R
import java.io.Serializable

data class DocumentsToShareAction(
    val file: DocumentsFileUI
) : androidx.navigation.NavDirections {
    override val actionId = R.id.action_documentsFragment_to_documentsShareFragment

    /**
     * A new Bundle is built on each read; the Parcelable branch wins when the class implements
     * both interfaces, and a class with neither throws UnsupportedOperationException.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java) ->
                result.putParcelable("file", file as Parcelable)

            Serializable::class.java.isAssignableFrom(DocumentsFileUI::class.java) ->
                result.putSerializable("file", file as Serializable)

            else -> throw UnsupportedOperationException(
                "${DocumentsFileUI::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Returns the same id as actionId.
     */
    fun b(): Int = actionId

    override fun toString(): String = "ActionDocumentsFragmentToDocumentsShareFragment(file=$file)"
}
