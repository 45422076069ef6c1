package com.branelor.media.dining.ui

import androidx.fragment.app.viewModels
import app.handlers.BaseFragment2
import com.branelor.southeastky.R
import app.dining.DiningAdapter
import app.dining.DiningViewModel
import diningbinding.DiningFragmentBinding

class DiningFragment : BaseFragment2<DiningFragmentBinding>() {

    override val layoutId: Int = R.layout.dining_fragment
    override val viewModel: DiningViewModel by viewModels { provideViewModelFactory() }
    lateinit var diningAdapter: DiningAdapter

    override fun initAdapter() {
        diningAdapter = DiningAdapter(viewModel)
    }

    override fun observeData() {
        viewModel.organizationDetails.observe(viewLifecycleOwner) { diningAdapter.notifyDataSetChanged() }
        binding.recyclerView.adapter = diningAdapter
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            viewModel.onMenuItemClick(menuItem.itemId)
            true
        }
        viewModel.pagedList.observe(viewLifecycleOwner) { diningAdapter.submitList(it) }
        viewModel.networkState.observe(viewLifecycleOwner) { diningAdapter.setNetworkState(it) }
        viewModel.selectedMenu.observe(viewLifecycleOwner) { viewModel.loadMenu(it) }
        viewModel.state.observe(viewLifecycleOwner) { diningAdapter.submitState(it) }
        binding.refreshLayout.setOnClickListener { viewModel.retryAllFailed() }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
