package app.documents.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import app.di3.Resource
import app.documents.models.Folder
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import di.FilesListResource
import di.FolderResource
import di.FoldersResource

/**
 * Loads the folder the documents screen opens (the section's root folder, or a subfolder by id)
 * and pushes it onto the folder stack of the [DocumentsListViewModel].
 */
class FolderSourceObserver(
    private val viewModel: DocumentsListViewModel
) : Function<Long, LiveData<MutableList<DocumentsFolderUI>>> {

    override fun apply(folderId: Long): LiveData<MutableList<DocumentsFolderUI>> {
        val source = if (viewModel.classFiles) {
            // For class files, the root is looked up by the class's termClassComposeId and any
            // other folder by its id as text.
            val key = if (folderId == DocumentsFolderUI.ROOT_FOLDER_ID) viewModel.classResult.value.content.termClassComposeId else folderId.toString()
            FilesListResource(viewModel.documentsRepository, key).flow
        } else if (folderId == DocumentsFolderUI.ROOT_FOLDER_ID) {
            FoldersResource(viewModel.documentsRepository).flow
        } else {
            FolderResource(viewModel.documentsRepository, folderId).flow
        }
        return Transformations.map(source.asLiveData()) { resource: Resource<Folder> ->
            val stack = viewModel.getFolders().toMutableList()
            // A loading resource carries the disk's folder, an empty one when none was stored: only results are pushed
            resource.data?.takeIf { resource !is Resource.ResourceLoading }?.let { folder ->
                val mapped = viewModel.documentsMapper.mapFolder(folder)
                // A result for the folder already on top replaces it rather than pushing again, so
                // repeated results leave one entry.
                if (stack.lastOrNull()?.id != mapped.id) stack.add(mapped) else stack[stack.size - 1] = mapped
            }
            // Set on every emission, so the loading flag clears once a success or an error
            // arrives.
            viewModel.isLoading.postValue(resource is Resource.ResourceLoading)
            stack
        }
    }
}
