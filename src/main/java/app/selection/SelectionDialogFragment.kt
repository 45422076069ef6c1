/*
 * Shows a bottom sheet where the user picks one or several IdentifiedName items, optionally
 * filtered by a search box. newInstance packs the title, the items, the preselected items and the
 * flags into the fragment arguments, and stores the callbacks as fields. onCreate copies the
 * arguments into SelectionViewModel and fills a SelectionAdapter with all items. onViewCreated
 * attaches the adapter and SearchQueryListener, then observes the view model's selection. It
 * reports each change and, in single-selection mode, returns the chosen item and closes. The sheet
 * opens fully expanded.
 */
package app.selection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.factories.IdentifiedName
import app.menu.schools.BundleFactory
import binding.SearchFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectionDialogFragment<T : IdentifiedName> : BottomSheetDialogFragment() {

    private val viewModel: SelectionViewModel by viewModels()
    lateinit var binding: SearchFragmentBinding
    lateinit var adapter: SelectionAdapter

    /**
     * The callbacks are plain fields, not arguments, so newInstance sets them on the instance
     * before showing it.
     */
    @JvmField var onItemSelected: (T) -> Unit = NoOpItemConsumer
    @JvmField var onSelectionChanged: (List<T>) -> Unit = NoOpListConsumer
    @JvmField var onDismiss: () -> Unit = NoOpAction

    companion object {
        fun <T : IdentifiedName> newInstance(
            fragmentManager: FragmentManager, title: String,
            items: Array<T>,
            selectedItems: Array<T>,
            minOneSelected: Boolean = false,
            singleSelection: Boolean = false,
            isSearchActive: Boolean = false,
            listHeaders: Boolean = false,
            onItemSelected: (T) -> Unit = NoOpItemConsumer,
            onSelectionChanged: (List<T>) -> Unit = NoOpListConsumer,
            onDismiss: () -> Unit = NoOpAction
        ) {
            SelectionDialogFragment<T>().apply {
                this.onItemSelected = onItemSelected
                this.onSelectionChanged = onSelectionChanged
                this.onDismiss = onDismiss
                // These argument keys must match the ones read back in onCreate, onCreateView and
                // SearchQueryListener.
                arguments = BundleFactory.bundleOf(
                    "title", title
                ).apply {
                    putSerializable("items", items)
                    putSerializable("selected_items", selectedItems)
                    putBoolean("single_selection", singleSelection)
                    putBoolean("min_one_selected", minOneSelected)
                    putBoolean("list_headers", listHeaders)
                    putBoolean("is_search_active", isSearchActive)
                }
            }.show(fragmentManager, "javaClass")
        }


        fun showSingleSelection(
            fragmentManager: FragmentManager, title: String,
            items: Array<IdentifiedName>,
            selectedId: Long,
            onItemSelected: (IdentifiedName) -> Unit = NoOpItemConsumer,
            onDismiss: () -> Unit = NoOpAction){
            // For example, items with ids 3 and 5 and a selectedId of 5 preselect the item with id
            // 5. An id that matches no item opens the dialog with nothing selected.
            val selectedItems = items.firstOrNull { it.id == selectedId }?.let { listOf(it) }
                ?: listOf()

            newInstance(
                fragmentManager,
                title,
                items,
                selectedItems.toTypedArray(),
                singleSelection = true,
                onItemSelected = onItemSelected,
                onDismiss = onDismiss)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // The mode is set before the adapter exists, so createListHolder sees it when choosing
            // radio-style or check-box rows.
            requireArguments().getBoolean("single_selection").let {
                viewModel.mutableSingleSelection.value = it
            }
        (requireArguments().getSerializable("selected_items") as Array<IdentifiedName>).let {
            // The model's items list holds the current selection, seeded from the preselected
            // items, while the adapter below gets the full item list.
            viewModel.mutableItems.value = it.toMutableList()
        }

        (requireArguments()).let {
            viewModel.mutableMinOneSelected.value = it.getBoolean("min_one_selected")
            viewModel.mutableSearchActive.value = it.getBoolean("is_search_active")
        }
        adapter = SelectionAdapter(viewModel)
        (requireArguments().getSerializable("items") as Array<IdentifiedName>).let {
            adapter.submitList(
                (it.asList())
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false).apply{
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SelectionDialogFragment.viewModel
            query = requireArguments().getString("title")
        }
        return binding.root
}


override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.recyclerView.adapter = adapter
    @Suppress("UNCHECKED_CAST")
    binding.searchView.setOnQueryTextListener(SearchQueryListener(this as SelectionDialogFragment<IdentifiedName>))

    // The selection LiveData has no value until toggleSelection first sets it, so the callbacks
    // fire only after the user changes something.
    viewModel.selection.observe(
        viewLifecycleOwner,
        Observer<List<IdentifiedName>?> {
            @Suppress("UNCHECKED_CAST")
            onSelectionChanged.invoke(it as List<T>)
            // A single choice is handed back at once
            if (viewModel.singleSelection.value == true && !it.isNullOrEmpty()) {
                onItemSelected.invoke(it.first() as T)
                dismiss()
            }
        })
}

override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
        // The bottom sheet view exists only once the dialog is shown, so expanding waits for the
        // show listener. The sheet then opens at full height instead of its collapsed height.
        setOnShowListener {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
}
