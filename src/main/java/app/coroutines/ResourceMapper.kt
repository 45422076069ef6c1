package app.coroutines

import androidx.arch.core.util.Function
import app.di3.Resource
import com.branelor.materials.documents.ui.models.DocumentsFolderUI

/** The folder on top of the documents folder stack, as the folder the screen shows. */
object ResourceMapper : Function<MutableList<DocumentsFolderUI>, Resource<DocumentsFolderUI>> {
    /**
     * An empty stack reads as loading, never as an error. The top of the stack is its last
     * element.
     */
    override fun apply(input: MutableList<DocumentsFolderUI>): Resource<DocumentsFolderUI> =
        if (input.isEmpty()) Resource.ResourceLoading() else Resource.ResourceSuccess(input.last())
}
