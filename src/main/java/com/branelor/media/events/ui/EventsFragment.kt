/*
 * Shows a paged events list under a collapsing app bar with a calendar container, wiring
 * EventsViewModel LiveData to an EventsAdapter. Unlike some fragments, it builds the adapter in
 * observeData, because the adapter needs the bound RecyclerView. Toolbar clicks go to the view
 * model with this fragment. Status streams drive refresh, retry, scroll-to-top and calendar
 * visibility. Further observers and the app-bar offset listener take this fragment as an argument.
 */
package com.branelor.media.events.ui

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.listeners.FragmentStateObserver
import app.valsalin.FragmentObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import com.branelor.southeastky.R
import events.AppBarOffsetListener
import app.events.ui.EventsAdapter
import app.events.ui.EventsViewModel
import eventsbinding.EventsFragmentBinding
import app.ui.decoration.SpacingItemDecoration

class EventsFragment : BaseFragment2<EventsFragmentBinding>() {

    override val layoutId: Int = R.layout.events_fragment
    val viewModel: EventsViewModel by viewModels { provideViewModelFactory() }

    override fun getViewModel(): BaseViewModel = viewModel
    lateinit var adapter: EventsAdapter

    override fun observeData() {
        // The title is reset each time observeData runs, which keeps it right after the view is
        // recreated.
        activity?.setTitle(getString(R.string.title_events_fragment))
        // Every organization status emission triggers a full refresh of the events.
        viewModel.organizationStatus.observe(viewLifecycleOwner) { viewModel.refresh() }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            viewModel.onMenuItemClick(this, menuItem.itemId)
            true
        }
        // The adapter is created before any observer below submits to it, so those observers never
        // touch an uninitialised lateinit.
        adapter = EventsAdapter(viewModel, binding.rvEventsList)
        binding.rvEventsList.addItemDecoration(SpacingItemDecoration(24))
        binding.rvEventsList.adapter = adapter
        viewModel.pagedEvents.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.networkStatus.observe(viewLifecycleOwner) { adapter.setNetworkState(it) }
        viewModel.selectedEventLive.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        // The observer ignores the emitted value; any emission, whatever its content, reruns
        // retry.
        viewModel.retryStateLive.observe(viewLifecycleOwner) { viewModel.retry() }
        // After a refresh the list jumps back to the first item.
        viewModel.refreshStateLive.observe(viewLifecycleOwner) { binding.rvEventsList.scrollToPosition(0) }
        viewModel.networkStateLive.observe(viewLifecycleOwner) { adapter.setNetworkState(it) }
        viewModel.loadingStateLive.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        // The loading state is a pair, and its first element alone decides whether the calendar
        // container is shown.
        viewModel.loadingStateLive.observe(viewLifecycleOwner) { binding.calendarContainer.isVisible = it.first }
        viewModel.organizationStatus.observe(viewLifecycleOwner, FragmentObserver(this, 7))
        viewModel.selectedEventLive.observe(viewLifecycleOwner, FragmentStateObserver(this, 7))
        binding.calendarContainer.setViewModel(viewModel)

        // App-bar offset changes go to a listener that holds a reference to this fragment.
        binding.appbar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
