/*
 * Holds the state of a documents list screen as LiveData: a stack of opened folders, the folder
 * shown, and the organization and section being viewed. Folder navigation runs from
 * currentFolderId through a switchMap into folderStack. ResourceMapper then maps folderStack into
 * currentFolder, while openFolder, popFolder and updateSelectedFolder edit the stack and post the
 * folder to show. search swaps the source feeding folderStack for a repository result, either the
 * selected class's files or documents matching the query, and first detaches the previous search
 * source. The organization and section flows pass through filters that drop items whose id is zero
 * or less.
 */
package app.documents.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import app.coroutines.FileListMapper
import app.coroutines.ResourceMapper
import app.di3.Resource
import app.documents.mapper.DocumentsMapper
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.models.SectionModel
import classes.repository.ClassesRepository
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import di.DocumentsPageResource
import di.DocumentsRepository
import di.FilesListResource
import di.FoldersResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class DocumentsListViewModel(
    val documentsRepository: DocumentsRepository,
    classesRepository: ClassesRepository,
    organizationRepository: OrganizationRepository,
    val documentsMapper: DocumentsMapper
) : BaseViewModel() {
    /**
     * asLiveData collects the filtered flow only while this LiveData has active observers.
     */
    val organizationState: LiveData<SchoolsModel> =
        OrganizationFilterFlow(organizationRepository.currentOrganization.filterNotNull())
            .asLiveData()

    val classState: LiveData<SectionModel> =
        ClassFilterFlow(organizationRepository.currentTab.filterNotNull())
            .asLiveData()

    /**
     * Index 0 is the first folder opened and the last item is the one shown; the folder source and
     * the search source both replace the whole list.
     */
    val folderStack = MediatorLiveData<MutableList<DocumentsFolderUI>>()
    val currentFolderId = MutableLiveData<Long>()

    val isLoading = MutableLiveData<Boolean>()
    val selectedFolderId = MutableLiveData<Long>()
    /**
     * Any id above zero counts as a selection, so the -1 set in init reads as false.
     */
    val hasSelectedFolder: LiveData<Boolean> =
        Transformations.map(selectedFolderId) { it > 0 }
    val searchQuery = MutableLiveData<String>()
    val sortOrder = MutableLiveData<Int>()

    val currentFolder = MediatorLiveData<Resource<DocumentsFolderUI>>()

    val classResult = classesRepository.selectedClassFlow

    /** Whether the class's files are listed rather than the section's documents. */
    var classFiles = false

    init {
        // -1 marks that no folder is chosen until openFolder posts a real id.
        selectedFolderId.value = -1
        // Each new currentFolderId swaps the upstream source through FolderSourceObserver, and
        // every list it emits replaces folderStack.
        folderStack.addSource(
            Transformations.switchMap(
                currentFolderId,
                FolderSourceObserver(this)
            )
        ) {
            folderStack.value = it
        }
        // openFolder also posts to currentFolder directly, so currentFolder holds whichever of the
        // two wrote last.
        currentFolder.addSource(Transformations.map(folderStack, ResourceMapper)) {
            currentFolder.value = it
        }
    }

    fun getFolders(): MutableList<DocumentsFolderUI> {
        // When folderStack has a value, the stored list itself is returned, so edits to it change
        // the stack in place. A fresh empty list returned on null is not kept unless written back.
        return folderStack.value ?: mutableListOf()
    }

    fun popFolder(): Boolean {
        // A single remaining folder is never popped; false tells the caller nothing changed.
        return if (getFolders().size > 1) {
            val folders = getFolders()
            // Example: stack [A, B, C] becomes [A, B], the same list is set again so observers are
            // notified, and B is opened.
            folders.removeAt(getFolders().size - 1)
            folderStack.value = folders
            openFolder(getFolders()[getFolders().size - 1])
            true
        } else {
            false
        }
    }


    fun openFolder(folder: DocumentsFolderUI) {
        // Folders are compared by id, and an already shown folder is skipped. postValue applies
        // later on the main thread, so currentFolder still holds the old folder right after this
        // call.
        if (folder.id != currentFolder.value?.data?.id) {
            selectedFolderId.postValue(folder.id)
            currentFolder.postValue(
                Resource.ResourceSuccess(
                    folder
                )
            )
        }
    }

    /** Hides the add button and the folder tabs; the list shows them. */
    val hideControls: LiveData<Boolean> = MutableLiveData(false)

    // The list of a school's documents offers no upload
    fun onAddClicked() = Unit

    // A folder tab was chosen: the folders opened after it are closed
    fun updateSelectedFolder(position: Int) {
        val folders = getFolders()
        // Example: with stack [A, B, C], position 1 gives [A, B] and opens B. The last position,
        // or a position out of range, changes nothing.
        if (position in 0 until folders.size - 1) {
            // The copy detaches the new stack from the old list, since subList is only a view of
            // it.
            folderStack.value = folders.subList(0, position + 1).toMutableList()
            openFolder(folders[position])
        }
    }

    /**
     * Kept so the next search can remove it, which stops results of an older query from writing
     * into folderStack.
     */
    private var searchSource: LiveData<*>? = null

    val mutableSearchText = MutableLiveData("")
    val searchText: LiveData<String> = mutableSearchText

    val mutableTitle = MutableLiveData("")
    val title: LiveData<String> = mutableTitle


    // Passes on only organizations with a positive id.
    class OrganizationFilterFlow(
        private val source: Flow<SchoolsModel>
    ) : Flow<SchoolsModel> {
        /**
         * Emits each organization whose id is positive, in order, and drops the rest silently.
         */
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            source.collect { value ->
                if (value.id > 0) {
                    collector.emit(value)
                }
            }
        }
    }

    // Passes on only sections with a positive id.
    class ClassFilterFlow(
        private val source: Flow<SectionModel>
    ) : Flow<SectionModel> {
        /**
         * Same rule as OrganizationFilterFlow, applied to sections.
         */
        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            source.collect { value ->
                if (value.id > 0) {
                    collector.emit(value)
                }
            }
        }
    }

    fun search(search: String) {
        // Repeating the current query does nothing.
        if (search != searchQuery.value) {
            searchQuery.postValue(search)
            isLoading.postValue(false)
            searchSource?.let { folderStack.removeSource(it) }
            folderStack.addSource(
                (if (classFiles) {
                    Transformations.map(
                        FilesListResource(
                            documentsRepository,
                            classResult.value?.content?.termClassComposeId!!
                        ).flow.asLiveData(),
                        FileListMapper
                    )
                } else {
                    Transformations.map(
                        DocumentsPageResource(
                            documentsRepository, search
                        ).flow.asLiveData(),
                        FileListMapper
                    )
                }).also { searchSource = it }
            ) {
                // Each emitted result replaces the whole folder stack.
                folderStack.value = it
            }
        }
    }
}
