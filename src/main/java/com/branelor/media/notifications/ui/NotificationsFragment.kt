/*
 * Shows the notifications list, driven by NotificationsViewModel. initAdapter creates the adapter
 * and bindViews then attaches it to the list, so initAdapter has to run first or reading the
 * lateinit adapter throws. bindViews also sets up pull-to-refresh and observes three LiveData
 * streams from the view model.
 */
package com.branelor.media.notifications.ui

import androidx.fragment.app.viewModels
import com.branelor.southeastky.R
import databinding.NotificationsBinding
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.home.feed.ScreenObserver
import app.notifications.NotificationsAdapter
import app.notifications.NotificationsRefresher
import app.notifications.NotificationsViewModel
import app.submitassignment.FragmentEventObserver
import app.submitassignment.SwitchObserver

class NotificationsFragment :
    BaseFragment2<NotificationsBinding>() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Created lazily on first access through the factory from getViewModelFactory, and scoped to
     * this fragment rather than to its view.
     */
    val viewModel: NotificationsViewModel by viewModels { getViewModelFactory() }

    lateinit var adapter: NotificationsAdapter

    override fun initAdapter() {
        adapter = NotificationsAdapter()
    }

    override fun bindViews() {
        with(requireBinding().notificationsList) {
            // The this@ label is required because inside with the bare name adapter would resolve
            // to the list's own adapter property.
            adapter = this@NotificationsFragment.adapter
        }
        requireBinding().swipeRefresh.setOnRefreshListener(
            NotificationsRefresher(this)
        )

        with(viewModel) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, even if the fragment stays alive.
            notifications.observe(viewLifecycleOwner, ScreenObserver(this@NotificationsFragment, 9))
            districtLiveData.observe(viewLifecycleOwner, SwitchObserver(this@NotificationsFragment, 8))
            notificationsState.observe(viewLifecycleOwner, FragmentEventObserver(this@NotificationsFragment, 8))
        }
    }

    override fun bindViewModel() {
        // Gives the data-binding layout the view model so its expressions can read from it.
        requireBinding().setViewModel(viewModel)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int {
        return R.layout.notifications_fragment
    }
}
