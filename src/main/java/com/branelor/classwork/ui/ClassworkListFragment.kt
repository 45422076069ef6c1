/*
 * Shows a tabbed list of classwork assignments. The view model's assignments LiveData feeds a
 * ClassworkAdapter, and picking a tab stores its position in refreshToken and sets the matching
 * sort order on the data source factory. The adapter is built in initialize and attached in
 * setupViews, and badge count changes redraw every row.
 */
package com.branelor.classwork.ui

import androidx.fragment.app.viewModels
import app.ui.binding.TabbedListBinding
import app.classwork.ui.ClassworkAdapter
import app.classwork.ui.ClassworkListViewModel
import com.branelor.southeastky.R
import com.google.android.material.tabs.TabLayout
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel

class ClassworkListFragment : BaseFragment2<TabbedListBinding>() {

    override fun layoutId(): Int = R.layout.classwork_list_fragment

    private val viewModel: ClassworkListViewModel by viewModels { viewModelFactory() }

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * This is lateinit, so initialize must run before setupViews reads it, or the access throws.
     */
    lateinit var adapter: ClassworkAdapter

    override fun initialize() {
        adapter = ClassworkAdapter(viewModel)
    }

    override fun setupViews() {
        binding().listView.adapter = adapter
        viewModel.assignments.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The saved tab is restored before the listener is added, so the restore does not reassign
        // the sort order. An index with no tab returns null, and then nothing is selected.
        binding().tabLayout.getTabAt(viewModel.refreshToken)?.select()
        binding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.refreshToken = tab?.position ?: 0
                // A null tab falls back to position 0, so sortOrders needs an entry for every tab
                // index.
                viewModel.assignmentsDataSourceFactory.sortOrder = viewModel.sortOrders[tab?.position ?: 0]
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        viewModel.badgeCount.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    override fun bindViewModel() {
        binding().setViewModel(viewModel)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
