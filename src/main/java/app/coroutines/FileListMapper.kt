package app.coroutines

import androidx.arch.core.util.Function
import app.di3.Resource
import app.documents.mapper.DocumentsMapper
import app.documents.models.Folder
import com.branelor.materials.documents.ui.models.DocumentsFolderUI

/** A loaded documents folder (or search result) as a folder stack holding just that folder. */
object FileListMapper : Function<Resource<Folder>, MutableList<DocumentsFolderUI>> {
    /**
     * One mapper shared by every call, since this is an object.
     */
    private val mapper = DocumentsMapper()

    /**
     * No data, as when loading or after an error, gives an empty stack. Otherwise the stack holds
     * only this folder, replacing any earlier ones.
     */
    override fun apply(input: Resource<Folder>): MutableList<DocumentsFolderUI> =
        input.data?.let { mutableListOf(mapper.mapFolder(it)) } ?: mutableListOf()
}
