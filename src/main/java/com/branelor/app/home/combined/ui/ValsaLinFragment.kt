/*
 * Shows a list screen backed by ValsaLinViewModel: initAdapter builds the adapter from the view
 * model, and setupViews binds the view model, attaches the adapter and a divider to the list, and
 * wires the toolbar and four observers. adapter is lateinit, so initAdapter must run before
 * setupViews, or reading it throws.
 */
package com.branelor.app.home.combined.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.ToolbarFeedBinding
import app.valsalin.ValsaLinAdapter
import app.valsalin.ValsaLinViewModel
import app.valsalin.FragmentObserver
import app.valsalin.ListUpdateObserver
import app.valsalin.MultiTypeListener
import app.valsalin.ScreenUpdateObserver
import app.valsalin.ViewStateObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import com.branelor.southeastky.R

class ValsaLinFragment : BaseFragment2<ToolbarFeedBinding>() {

    /**
     * Scoped to this fragment and created through the base class's viewModelFactory.
     */
    private val viewModel by viewModels<ValsaLinViewModel>(factoryProducer = { viewModelFactory() })
    lateinit var adapter: ValsaLinAdapter
    /**
     * Read-only public access to the private view model.
     */
    val feedViewModel: ValsaLinViewModel get() = viewModel

    override fun initAdapter() {
        adapter = ValsaLinAdapter(viewModel)
    }


    override fun setupViews() {
        binding.viewModel = viewModel

        binding.recyclerView.adapter = adapter

        binding.toolbar.setOnMenuItemClickListener(MultiTypeListener(this, 0))

        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // If the divider drawable cannot be resolved, the decoration keeps its default
            // drawable.
            ContextCompat.getDrawable(requireContext(), (R.drawable.divider))?.let { drawable ->
                setDrawable(drawable)
            }
            binding.recyclerView.addItemDecoration(this)
        }

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed
        // while the fragment stays alive.
        viewModel.organization.observe(viewLifecycleOwner, ListUpdateObserver(this, 0))

        viewModel.selectedArticle.observe(viewLifecycleOwner, ViewStateObserver(this, 0))

        viewModel.pagedList.observe(viewLifecycleOwner, ScreenUpdateObserver(this, 0))

        viewModel.networkState.observe(viewLifecycleOwner, FragmentObserver(this, 0))


    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.combined_feed_fragment
    }

    companion object {
        const val defaultIndex = 0
    }
}
