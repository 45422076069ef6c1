/*
 * Shows a toolbar search box and a recycler list that is filled from the view model's paged items.
 * configureSetup wires these parts together. It takes the search menu item and its SearchView,
 * attaches a query listener, binds the adapter and observes the list. It also watches the current
 * back stack entry for a "formResult" string and confirms it with a snackbar. The lateinit fields
 * exist only after configureSetup has run, so onSearchSubmit must not be called before it.
 */
package com.branelor.media.forms_v2.ui

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.branelor.southeastky.R
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.NavigationResultObserver
import app.handlers.hideKeyboard
import common.showSnackbar
import app.forms.AbstractFormsBinding
import app.forms.ui.FormsV2Adapter
import app.forms.ui.FormsV2ListViewModel
import app.forms.ui.FormsV2SearchListener
import androidx.lifecycle.ViewModelProvider.Factory as e1_2
import kotlinx.coroutines.Job

class FormsV2ListFragment : BaseFragment2<AbstractFormsBinding>() {

    lateinit var viewModelFactory: e1_2

    /**
     * Created lazily on first access, using the factory from provideViewModelFactory.
     */
    val viewModel: FormsV2ListViewModel by viewModels { provideViewModelFactory() }
    lateinit var searchView: SearchView
    private lateinit var searchMenuItem: MenuItem
    internal lateinit var adapter: FormsV2Adapter

    /** The pending debounced search, cancelled when the query changes again. */
    var textChangeCountDownJob: Job? = null

    /**
     * Drops focus and collapses the search item. The lateinit fields throw if configureSetup has
     * not assigned them yet.
     */
    fun onSearchSubmit() {
        searchView.clearFocus()
        searchMenuItem.collapseActionView()
    }

    override fun getLayoutId(): Int {
        return R.layout.forms_v2_list_fragment
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun configureSetup() {
        val searchItem = binding.toolbar.menu.findItem(R.id.menu_search)
        searchMenuItem = searchItem
        // The cast throws if the menu item's action view is not a SearchView.
        searchView = searchItem.actionView as SearchView
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.apply {
            // Links the box to the searchable configuration registered for the host activity's
            // component.
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            setOnQueryTextListener(FormsV2SearchListener(this@FormsV2ListFragment))
        }
        adapter = FormsV2Adapter(viewModel)
        binding.recyclerView.adapter = adapter
        // Each emitted list goes to the adapter. The viewLifecycleOwner scope stops delivery once
        // the view is destroyed.
        viewModel.pagedItems.observe(
            viewLifecycleOwner,
            {
                adapter.submitList(it)
            }
        )

        // Shows a confirmation once a sent form reports its result back through the back stack entry
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<String>("formResult")?.observe(viewLifecycleOwner, NavigationResultObserver({
            binding.root.showSnackbar(
                String.format(
                    getString(R.string.successfully_sent_notification),
                    it
                )
            )
            binding.root.hideKeyboard()
        }, this, "formResult"))
    }

    override fun setupObservers() {
        binding.setViewModel(viewModel)
    }
}
