package com.branelor.media.news.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.zendavio.TaggedObserver
import app.valsalin.ListUpdateObserver
import app.databinding3.NewsListBindingBase
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import db.NewsAdapter
import db.NewsFragmentMenuListener
import db.NewsViewModel
import app.submitassignment.FragmentEventObserver
import app.submitassignment.SwitchObserver
import com.branelor.southeastky.R

class NewsFragment : BaseFragment2<NewsListBindingBase>() {

    val newsViewModel: NewsViewModel by viewModels { this.viewModelFactory() }

    lateinit var newsAdapter: NewsAdapter

    override fun setupViews() {
        newsViewModel.districtLiveData.observe(viewLifecycleOwner, TaggedObserver(this, 7))
        newsAdapter = NewsAdapter(newsViewModel)
        DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { setDrawable(it) }
            binding
                .newsList
                .addItemDecoration(this)
        }

        binding
            .newsList
            .apply {
                adapter = newsAdapter
            }
        binding.toolbar.menu
        binding
            .toolbar
            .setOnMenuItemClickListener(
                NewsFragmentMenuListener(
                    this
                )
            )

        newsViewModel.pagedList.observe(viewLifecycleOwner, SwitchObserver(this, 7))

        newsViewModel.networkState.observe(viewLifecycleOwner, FragmentEventObserver(this, 7))

        newsViewModel.selectedFilter.observe(viewLifecycleOwner, ListUpdateObserver(this, 8))
    }

    override fun getViewModel(): BaseViewModel = newsViewModel

    override val layoutId: Int
        get() = R.layout.news_fragment

    override fun bindViewModel() {
        binding.viewModel = newsViewModel
    }
}
