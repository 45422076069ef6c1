/*
 * Shows a class's or an organization's document folders and searches within them. The view model
 * holds the state, chiefly currentFolderId, which drives the currentFolder that this fragment
 * opens. observeData first picks embedded or full mode and seeds the title, search text and root
 * folder, then wires the observers. setupViews binds the list, the tabs and the toolbar search,
 * and assigns searchItem and searchView, which the back and folder handlers check before they use
 * them. Back presses close an open search or step up one folder.
 */
package com.branelor.materials.documents.ui

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import app.classes.model.ClassModel
import app.databinding6.DocumentsListBindingBase
import app.documents.ui.DocumentsAdapter
import app.documents.ui.DocumentsListViewModel
import app.documents.ui.DocumentsSearchListener
import app.handlers.BackPressHandler
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.ViewerFragment
import app.handlers.isEmbedded
import app.home.feed.ScreenObserver
import com.branelor.app.main.activity.MainActivity
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import com.branelor.southeastky.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job

class DocumentsFragment : BaseFragment2<DocumentsListBindingBase>() ,BackPressHandler {

    val viewModel: DocumentsListViewModel by viewModels(
        factoryProducer = { provideViewModelFactory() })

    /**
     * When a search is open, it closes the search, pops a folder and returns false. Otherwise it
     * returns the inverse of popFolder's result.
     */
    override fun onBackPressed(): Boolean {
        when {//pop the folder
            isSearching() -> {
                searchItem.collapseActionView()
                viewModel.popFolder()
            }
            else -> return !viewModel.popFolder()
        }

        return false
    }

    val documentsViewModel: ViewerFragment by viewModels(
        factoryProducer = { provideViewModelFactory() })

    lateinit var adapter: DocumentsAdapter
    override fun layoutResId() = R.layout.documents_fragment

    override fun initAdapter() {
        if (!::adapter.isInitialized) adapter = DocumentsAdapter(viewModel)
    }
    lateinit var searchItem: MenuItem

    lateinit var tabChangeCountDownJob: Job

    /**
     * Nullable, unlike tabChangeCountDownJob, so holders can test for null instead of asking
     * whether it is initialized.
     */
    var textChangeCountDownJob: Job? = null

    lateinit var searchView: SearchView

    override fun observeData() {
        // Hosting inside the rooms navigation graph forces the embedded view mode before the
        // branch below reads it.
        if ((activity as? MainActivity)?.navController?.graph?.id == R.id.rooms_navigation_graph) documentsViewModel.viewMode.value = ViewerFragment.ViewMode.EMBEDDED

        when {
            documentsViewModel.viewMode.value.isEmbedded() -> {
                viewModel.mutableSearchText.value = ""
                // In embedded mode the title comes from the loaded class, and the list starts at
                // the root folder with search text cleared.
                viewModel.mutableTitle.value = (viewModel.classResult.value?.content as ClassModel).className
                viewModel.classFiles = true
                viewModel.currentFolderId.value = DocumentsFolderUI.ROOT_FOLDER_ID
            }
            else -> {

                // In full mode the search text takes the class name and the title the organization
                // name, which falls back to an empty string.
                viewModel.apply {
                    mutableSearchText.value = classState.value?.name
                    mutableTitle.value = organizationState.value?.name ?: ""
                }

            }
        }


        viewModel.classState.observe(viewLifecycleOwner) {
            viewModel.mutableSearchText.value = it?.name
            // The root folder is set only when no folder is chosen yet, so a class update keeps
            // the folder that is already open.
            if (viewModel.currentFolderId.value == null) viewModel.currentFolderId.value = DocumentsFolderUI.ROOT_FOLDER_ID
        }

        viewModel.currentFolder.observe(viewLifecycleOwner) {
            // Emissions without data are skipped.
            val folder = it.data ?: return@observe
            viewModel.openFolder(folder)
            // Opening any real folder, meaning not the temporary search-results folder, closes the
            // search box. The isInitialized checks cover emissions that arrive before setupViews
            // has assigned the search views.
            if (folder.id != DocumentsFolderUI.SEARCH_TEMP_FOLDER_ID && ::searchView.isInitialized && ::searchItem.isInitialized){
                searchView.isIconified = true
                searchItem.collapseActionView()
            }
        }

        viewModel.currentFolder.observe(viewLifecycleOwner, ScreenObserver(this, 6))

        viewModel.hasSelectedFolder.observe(viewLifecycleOwner) {
            // A selected folder becomes the current folder, which feeds back into currentFolder
            // above.
            if (it) viewModel.currentFolderId.value = viewModel.selectedFolderId.value
        }
    }

    override fun setupViews() {
         binding.apply {
             viewModel = this@DocumentsFragment.viewModel
             // The adapter is attached only when the list does not already hold a
             // DocumentsAdapter.
             if (recyclerView.adapter !is DocumentsAdapter) {
                 recyclerView.adapter = adapter
             }
             toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
             tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                 override fun onTabSelected(tab: TabLayout.Tab?) {
                     // The tab's position is handed to the view model as the folder selection.
                     tab?.let { newTab ->
                         this@DocumentsFragment.viewModel.updateSelectedFolder(newTab.position)
                     }
                 }

                 override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                 override fun onTabReselected(tab: TabLayout.Tab?) = Unit
             })

            // Embedded mode hides search, but the item and its view are still assigned below, so
            // isSearching and the folder observer can use them.
            if (documentsViewModel.viewMode.value.isEmbedded()) binding.toolbar.menu.findItem(R.id.menu_search).isVisible = false

             searchItem = binding.toolbar.menu.findItem(R.id.menu_search)
             searchView = searchItem.actionView as SearchView
             // The searchable configuration is looked up for the host activity's component.
             searchView.setSearchableInfo((requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager).getSearchableInfo(requireActivity().componentName))
             searchView.setOnQueryTextListener(DocumentsSearchListener(this@DocumentsFragment))
         }

    }

    /**
     * False until setupViews has assigned both search views, so a back press before then goes
     * straight to popFolder.
     */
    private fun isSearching() = ::searchView.isInitialized && ::searchItem.isInitialized &&searchItem.isActionViewExpanded
    override fun provideViewModel(): BaseViewModel = viewModel

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Lets other code check the lateinit job before reading it, since reading it unassigned
     * throws.
     */
    fun isTabChangeCountDownJobInitialized() = ::tabChangeCountDownJob.isInitialized

    /** Loads the folder shown again. */
    fun refresh() {
        viewModel.currentFolderId.value = viewModel.currentFolderId.value
    }
}
