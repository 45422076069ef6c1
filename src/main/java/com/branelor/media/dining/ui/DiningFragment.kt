/*
 * Shows a dining list for the selected menu, fed by DiningViewModel LiveData and filtered from a
 * toolbar dialog. diningAdapter is set in initAdapter and used in observeData, so initAdapter must
 * run first or the lateinit access throws. Each organization-details emission copies its section
 * filters into menusData and redraws the list. A menu chosen in the dialog lands in selectedMenu,
 * whose observer calls loadMenu.
 */
package com.branelor.media.dining.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.dining.DiningClearLambda
import app.dining.DiningSelectionLambda
import app.filters.dialog.FilterDialog
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import com.branelor.southeastky.R
import app.dining.DiningAdapter
import app.dining.DiningViewModel
import diningbinding.DiningFragmentBinding

class DiningFragment : BaseFragment2<DiningFragmentBinding>() {

    override val layoutId: Int = R.layout.dining_fragment
    val viewModel: DiningViewModel by viewModels { provideViewModelFactory() }

    override fun getViewModel(): BaseViewModel = viewModel
    lateinit var diningAdapter: DiningAdapter

    override fun initAdapter() {
        diningAdapter = DiningAdapter(viewModel)
    }

    override fun observeData() {
        viewModel.organizationDetails.observe(viewLifecycleOwner) {
            // Redraws every row, because the adapter may render from menusData and not only from
            // the paged list.
            viewModel.menusData.value = it.sectionFilters
            diningAdapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = diningAdapter
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_filter) showMenuFilter()
            true
        }
        viewModel.pagedList.observe(viewLifecycleOwner) { diningAdapter.submitList(it) }
        viewModel.networkState.observe(viewLifecycleOwner) { diningAdapter.setNetworkState(it) }
        // Every selectedMenu emission reloads, including the value already held when the observer
        // attaches.
        viewModel.selectedMenu.observe(viewLifecycleOwner) { viewModel.loadMenu(it) }
        viewModel.state.observe(viewLifecycleOwner) { diningAdapter.submitState(it) }
        // A tap on the refresh layout retries all failed loads rather than starting a new load.
        binding.refreshLayout.setOnClickListener { viewModel.retryAllFailed() }
    }

    /** Offers the section's menus; the chosen one narrows the list, dismissing clears it. */
    fun showMenuFilter() = FilterDialog().apply {
        onFilterSelected = DiningSelectionLambda(this@DiningFragment)
        onDismiss = DiningClearLambda(this@DiningFragment)
        arguments = Bundle().apply {
            putSerializable(
                "filters",
                viewModel.menus.value?.map { viewModel.filterMapper.create(it.id, it.name) }.orEmpty().toTypedArray()
            )
            // -1 stands for "nothing selected" when selectedMenu has no value.
            putLong("selected_filter_id", viewModel.selectedMenu.value?.id ?: -1L)
        }
    }.show(parentFragmentManager, FilterDialog::class.java.simpleName)

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
