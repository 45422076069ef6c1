/*
 * Shows a paged live feed in a RecyclerView, with a divider, a toolbar menu listener and a
 * swipe-refresh spinner. onViewCreated connects the view model's LiveData to the adapter: each
 * paged list is submitted to the adapter, and network state adds, removes or updates a trailing
 * extra row and drives the spinner. Each emission of organizationStatus refreshes the adapter and
 * stops the spinner. When the selected filter changes, the list and network observers are dropped
 * and attached again to a new paged list.
 */
package com.branelor.app.live_feed.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import binding.LiveFeedBinding
import com.branelor.southeastky.R
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.di3.Resource
import app.listeners.FragmentStateObserver
import app.listeners.LiveFeedAdapter
import app.listeners.LiveFeedListener
import app.listeners.LiveFeedViewModel

class LiveFeedFragment : BaseFragment2<LiveFeedBinding>() {

    /**
     * Created through the factory from getViewModelFactory and scoped to this fragment.
     */
    val viewModel: LiveFeedViewModel by viewModels { getViewModelFactory() }

    lateinit var adapter: LiveFeedAdapter
    val liveFeedViewModel: LiveFeedViewModel get() = viewModel

    override fun getLayoutId(): Int = R.layout.live_feed_fragment

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Puts the view model into the layout binding so the layout can bind to it directly.
     */
    override fun bindViewModel(): Unit = with(binding) {
        this.viewModel = this@LiveFeedFragment.viewModel
    }

    override fun onViewCreated(): Unit = with(viewModel) {
        organizationStatus.observe(viewLifecycleOwner) {
            adapter.refresh()
            binding.liveFeedListFeedSwipeContainer.isRefreshing = false
        }
        organizationStatus.observe(viewLifecycleOwner, FragmentStateObserver(this@LiveFeedFragment, 0))

        // The adapter is assigned here, after the organizationStatus observers above that call it
        // are registered.
        adapter = LiveFeedAdapter(viewModel)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // getDrawable can return null, and then the decoration keeps its default divider.
        dividerDrawable?.let { dividerItemDecoration.setDrawable(dividerDrawable) }
        binding.liveFeedList.addItemDecoration(dividerItemDecoration)
        binding.liveFeedList.adapter = adapter
        binding.liveFeedMenuToolbar.setOnMenuItemClickListener(LiveFeedListener(this@LiveFeedFragment))

        pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        networkState.observe(viewLifecycleOwner) {
            // The old state and extra-row flag are read before the update so that a change in the
            // row's presence can be detected.
            val previousState = adapter.currentNetworkState
            val hadExtraState = adapter.hasExtraRow()

            adapter.currentNetworkState = it
            val hasExtraState = adapter.hasExtraRow()
            if (hadExtraState != hasExtraState) {
                if (hadExtraState) {
                    // itemCount is read after currentNetworkState has changed, so the removed or
                    // inserted row is reported at that count.
                    adapter.notifyItemRemoved(adapter.itemCount)
                } else {
                    adapter.notifyItemInserted(adapter.itemCount)
                }
            } else if (hasExtraState && previousState !== it) {
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }

            // The spinner shows only while the state is ResourceLoading.
            binding.liveFeedListFeedSwipeContainer.isRefreshing = it is Resource.ResourceLoading
        }

        selectedFilterData.observe(viewLifecycleOwner) {
            // Removing the old observers stops the previous paged list from reaching the adapter
            // after the filter changes.
            networkState.removeObservers(viewLifecycleOwner)
            pagedList.removeObservers(viewLifecycleOwner)
            // If getLiveFeedsList returns null, no observers are attached until the next filter
            // emission.
            getLiveFeedsList()?.let { newPageList ->
                viewModel.setPageList(newPageList)
                pagedList.observe(viewLifecycleOwner) {
                    adapter.submitList(it)
                }

                networkState.observe(viewLifecycleOwner) {
                    val previousState = adapter.currentNetworkState
                    val hadExtraState = adapter.hasExtraRow()

                    adapter.currentNetworkState = it
                    val hasExtraState = adapter.hasExtraRow()
                    if (hadExtraState != hasExtraState) {
                        if (hadExtraState) {
                            adapter.notifyItemRemoved(adapter.itemCount)
                        } else {
                            adapter.notifyItemInserted(adapter.itemCount)
                        }
                    } else if (hasExtraState && previousState !== it) {
                        adapter.notifyItemChanged(adapter.itemCount - 1)
                    }

                    binding.liveFeedListFeedSwipeContainer.isRefreshing = it is Resource.ResourceLoading
                }
            }

        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
