/*
 * Shows the staff list: a StaffListAdapter over the StaffViewModel fills the RecyclerView, the
 * toolbar menu gets a click listener, and four view-model LiveData fields are observed for the
 * life of the view. On back press it first collapses an expanded search action view.
 */
package com.branelor.media.staff.ui

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import app.factories2.SpacingItemDecoration
import app.factories2.StaffListAdapter
import app.factories2.StaffMenuItemClickListener
import app.factories2.StaffViewModel
import app.filters.dialog.StaffListObserver
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.OnBackPressedHandler
import app.binding.staff.StaffListBinding
import app.listeners.CallbackHandler
import app.listeners.FragmentStateObserver
import app.main.activity.SwitchObserver
import com.branelor.southeastky.R
import kotlinx.coroutines.Job

class StaffFragment : BaseFragment2<StaffListBinding>(), OnBackPressedHandler {

    override fun getLayout(): Int = R.layout.staff_fragment

    val viewModel: StaffViewModel by viewModels { getViewModelFactory() }
    /**
     * Created in initUi and read in addObservers, so initUi must run first or the lateinit read
     * throws.
     */
    lateinit var adapter: StaffListAdapter
    var searchJob: Job? = null

    lateinit var searchItem: MenuItem
    lateinit var searchView: SearchView

    companion object {
        const val NONE = 0
    }

    override fun handleBackPress(): Boolean {
        // isInitialized guards both lateinit fields, since reading either before assignment would
        // throw.
        if (::searchView.isInitialized && ::searchItem.isInitialized && searchItem.isActionViewExpanded) {
            searchItem.collapseActionView()
            // Returns false only after collapsing the search view, and true in every other case,
            // including when the search views were never set up.
            return false
        }
        return true
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initUi() {
        adapter = StaffListAdapter(viewModel)
    }

    override fun addObservers() {
        binding.viewModel = viewModel
        binding.staffList.adapter = adapter

        // Each call adds another decoration, so addObservers should run once per view or the
        // spacing stacks.
        binding.staffList.addItemDecoration(SpacingItemDecoration())
        binding.toolbar.setOnMenuItemClickListener(StaffMenuItemClickListener(this))

        viewModel.organizationStatus.observe(viewLifecycleOwner, StaffListObserver(this, 6))

        viewModel.selectedClass.observe(viewLifecycleOwner, FragmentStateObserver(this, 10))

        viewModel.staffList.observe(viewLifecycleOwner, SwitchObserver(this, 9))

        viewModel.networkState.observe(viewLifecycleOwner, CallbackHandler(this, 8))
    }

    var query: String = ""
}
