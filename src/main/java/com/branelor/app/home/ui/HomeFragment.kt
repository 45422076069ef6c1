/*
 * Hosts the home feed: setupViews hooks the view model's active organization and paged feed to
 * observers and connects pull-to-refresh, bindViewModel puts the view model on the binding, and
 * onSnapped keeps the tab row in step with the snapped page. pagerAdapter starts null and is not
 * assigned in this class, and initAdapter does nothing.
 */
package com.branelor.app.home.ui

import androidx.fragment.app.viewModels
import app.binding.HomeFragmentBinding
import app.zendavio.TaggedObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.home.feed.HomeFeedAdapter
import app.home.feed.HomeViewModel
import feed.RefreshListener
import app.home.feed.ScreenObserver
import app.home.feed.SnapScrollListener as SnapPositionHelper
import com.branelor.southeastky.R

class HomeFragment : BaseFragment2<HomeFragmentBinding>(), SnapPositionHelper.SnapPositionListener {

    private val viewModel by viewModels<HomeViewModel>(factoryProducer = { viewModelFactory() })
    var pagerAdapter: HomeFeedAdapter? = null
    val homeViewModel: HomeViewModel get() = viewModel

    override fun onSnapped(position: Int) {
        // getTabAt gives null for a position with no tab, so nothing is selected then.
        binding.tabLayout.getTabAt(position)?.select()
    }

    override fun setupViews() {
        // Observing through viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.activeOrganization.observe(viewLifecycleOwner, TaggedObserver(this, 1))
        viewModel.pagedFeed.observe(viewLifecycleOwner, ScreenObserver(this, 0))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }
    override fun initAdapter() {

    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    companion object {
        const val defaultIndex = 0
    }
}
