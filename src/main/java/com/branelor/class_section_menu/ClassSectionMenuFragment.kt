/*
 * Shows the class section menu as a list and closes it when the view model emits a badges event.
 * The view model's section list flows into a ListAdapter that also holds the view model.
 * initAdapter must run before observeData, because both the observer and the RecyclerView use the
 * lateinit adapter.
 */
package com.branelor.class_section_menu

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import base.BaseFragment
import app.handlers.BaseViewModel
import com.branelor.southeastky.R
import app.binding5.ContentBinding
import app.di3.EventObserver
import app.classsection.menu.ClassSectionMenuAdapter
import app.classsection.menu.ClassSectionMenuViewModel

class ClassSectionMenuFragment : BaseFragment<ContentBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: ClassSectionMenuViewModel by viewModels { viewModelFactory() }

    lateinit var adapter: ClassSectionMenuAdapter

    override fun getLayoutId() = R.layout.class_section_menu_fragment

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initAdapter() {
        adapter = ClassSectionMenuAdapter(viewModel)
    }

    override fun observeData() {
        viewModel.roomsSectionList.observe(
            viewLifecycleOwner,
            Observer { adapter.submitList(it) }
        )
        binding.recyclerView.adapter = adapter
        // Any event closes the menu
        viewModel.badges.observe(viewLifecycleOwner, EventObserver {
            // Going back lets the activity pop or finish, whatever the event holds.
            requireActivity().onBackPressed()
        })
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }
}
