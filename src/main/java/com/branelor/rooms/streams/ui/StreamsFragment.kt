/*
 * Shows a paged list of streams, filtered by tabs, and refreshes single rows when a post
 * translation finishes. Choosing a tab stores the index and filter in the view model and switches
 * the data source factory's type. Scrolling stores the first visible position in tabPosition. A
 * collector on postsState drives the loading view, a snackbar naming the device language, and a
 * row refresh. Because adapter is lateinit, initAdapter must run before setupViewFragment reads
 * it, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.branelor.rooms.streams.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import app.stream.StreamAdapter
import app.stream.StreamsViewModel
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.showSnackbar
import app.di3.EventObserver
import app.di3.Resource
import app.classes.databinding.ClassesBinding
import java.util.Locale
import com.branelor.southeastky.R

class StreamsFragment : BaseFragment2<ClassesBinding>() {
    override fun getLayoutIdFragment(): Int = R.layout.streams_fragment

    private val viewModel: StreamsViewModel by viewModels { provideViewModelFactory() }

    override fun getViewModelFragment(): BaseViewModel = viewModel

    lateinit var adapter: StreamAdapter

    override fun initAdapter() {
        adapter = StreamAdapter(viewModel)
    }

    override fun setupViewFragment() {
        binding.root.announceForAccessibility(getString(R.string.title_stream_fragment))
        viewModel.classesRepository.selectType(4)

        binding.classesListRv.adapter = adapter
        binding.classesListRv.setHasFixedSize(true)
        binding.classesListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast throws ClassCastException if the list uses a layout manager other than
                // LinearLayoutManager. When no item is visible, RecyclerView.NO_POSITION (-1) is
                // written.
                val layoutManager = binding.classesListRv.layoutManager as LinearLayoutManager
                viewModel.tabPosition.value = layoutManager.findFirstVisibleItemPosition()
            }
        })
        viewModel.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The stored tab is restored before the listener is attached, so this select does not run
        // onTabSelected or reset the filter.
        binding.streamsTabLayout.getTabAt(viewModel.selectedIndex)?.select()
        binding.streamsTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to index 0. A tab count larger than filters makes the
                // lookup below throw IndexOutOfBoundsException.
                val index = tab?.position ?: 0
                viewModel.selectedIndex = index
                val selectedFilter = viewModel.filters[index]
                viewModel.selectedFilter.value = selectedFilter
                viewModel.streamsDataSourceFactory.changeType(selectedFilter)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Collection pauses while the view is below STARTED. collectLatest cancels an unfinished
        // block when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.postsState.collectLatest {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        val stream = it.data
                        binding.loadingView.visibility = View.GONE
                        binding.root.showSnackbar(
                            String.format(
                                resources.getString(R.string.success_translating_post),
                                Locale.getDefault().displayLanguage
                            )
                        )
                        // indexOfFirst gives -1 when the stream is absent, and takeIf turns that
                        // into null. With row ids [a, b, c] and stream id b, index is 1 and only
                        // row 1 is redrawn.
                        val index = adapter.currentList?.indexOfFirst { item ->
                            item.id == stream.id
                        }?.takeIf { position -> position >= 0 }
                        if (index != null) {
                            val currentItem = adapter.getItemAt(index)
                            // The id is checked again through getItemAt, so a row is redrawn only
                            // if the item at that position is still the translated stream.
                            if (currentItem != null && currentItem.id == stream.id) {
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                    else -> {}
                }
                // Only the loading view is handled here. Success was already handled above, errors
                // hide the view, and every other state shows it.
                when (it) {
                    is Resource.ResourceError -> {
                        binding.loadingView.visibility = View.GONE
                    }
                    is Resource.ResourceSuccess -> {
                    }
                    else -> {
                        binding.loadingView.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The event payload is ignored, and each delivered event simply triggers retryLoad.
        viewModel.classes.observe(viewLifecycleOwner, EventObserver {
            viewModel.retryLoad()
        })

        // Any network state, whatever its value, stops the pull-to-refresh spinner.
        viewModel.networkState.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = false }
        // Applies pending binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun setupBinding() {
        binding.setViewModel(viewModel)
    }

}
