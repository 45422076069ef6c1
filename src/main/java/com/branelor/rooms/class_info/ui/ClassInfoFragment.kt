/*
 * Shows the teachers of a class in a list. The view model is created through the base fragment's
 * factory, bound to the layout, and returned as the base view model. Each list it emits on
 * teachersLive goes to a TeacherListAdapter that is built from the same view model.
 */
package com.branelor.rooms.class_info.ui

import androidx.fragment.app.viewModels
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import classinfo.ui.ClassInfoViewModel
import classinfo.ui.TeacherListAdapter
import app.teachers.databinding.TeachersDetailBinding
import com.branelor.southeastky.R

class ClassInfoFragment : BaseFragment2<TeachersDetailBinding>() {
    companion object {
        const val defaultPosition = 0
    }
    /**
     * Scoped to this fragment, so the same instance is kept across configuration changes.
     */
    private val classInfoViewModel: ClassInfoViewModel by viewModels { viewModelFactory() }

    internal lateinit var adapter: TeacherListAdapter

    override fun initViews() {
        // Speaks the class info title to accessibility services when the views are set up.
        binding.tvTitle.announceForAccessibility(getString(R.string.title_class_info_fragment))
        adapter = TeacherListAdapter(classInfoViewModel)
        binding.rvTeachers.adapter = adapter
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed. Each
        // list emitted replaces what the adapter shows.
        classInfoViewModel.teachersLive.observe(viewLifecycleOwner) { teachers ->
            adapter.submitList(teachers)
        }
    }

    override fun bindViewModel() {
        binding.setViewModel(classInfoViewModel)
    }

    override fun getLayoutId(): Int = R.layout.class_info_fragment
    override fun getBaseViewModel(): BaseViewModel = classInfoViewModel
}
