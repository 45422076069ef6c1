/*
 * Bottom sheet that shows one chip for each filter passed in its arguments, lets the user pick
 * one, and reports the pick through callbacks. A checked chip writes its filter id into the shared
 * FilterViewModel, and the dialog observes that view model's LiveData to forward selections and to
 * close itself. When the dialog shows, a done button is inflated into the sheet's container and
 * bound to the same view model. The chip group's bottom margin follows the button's height so the
 * button leaves room below the chips.
 */
package app.filters.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.j_2

import app.databinding2.ButtonBaseBinding
import app.databinding2.FilterChipGroupBinding
import app.databinding2.StringValueBinding
import com.branelor.core_ui.models.IdName
import com.branelor.southeastky.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterDialog : BottomSheetDialogFragment() {

    private val viewModel: FilterViewModel by viewModels()

    lateinit var binding: FilterChipGroupBinding

    var onFilterSelected: ((Long) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterChipGroupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Chips are added in array order, so a chip's child index equals its filter's index, and
        // the lookups below rely on this.
        val filters = requireArguments().getSerializable("filters") as Array<IdName>
        val viewStubLayoutInflater = LayoutInflater.from(requireContext())
        filters.forEach {
            binding.cgFilters.addView(
                StringValueBinding.inflate(viewStubLayoutInflater, binding.cgFilters, false).apply {
                    this.text = it.name
                }.root
            )
        }
        // An empty set is ignored, so unchecking keeps the last selectedId; if several ids are
        // checked, only the first counts.
        binding.cgFilters.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isNullOrEmpty()) return@setOnCheckedStateChangeListener
            val checkedChipId = checkedIds.first()
            // indexOfChild returns -1 for a view it cannot find, and getOrNull turns that into
            // null, so nothing is set.
            filters.getOrNull(group.indexOfChild(group.findViewById<View>(checkedChipId)))?.id?.let {
                viewModel.selectedId.value = it
            }
        }
        requireArguments().getLong("selected_filter_id").let { id ->
            if (!j_2.q(id)) return@let
            // An id that is not in the array gives -1, getChildAt returns null for it, and no chip
            // is preselected.
            val defaultSelection = filters.indexOfFirst { it.id == id }
            binding.cgFilters.getChildAt(defaultSelection)?.apply {
                binding.cgFilters.check(this.id)
            }
        }
        viewModel.selectedValue.observe(viewLifecycleOwner) { value ->
            onFilterSelected?.invoke(value)
        }
        // Unlike the filterValue observer below, an event also runs onDismiss before the dialog
        // closes.
        viewModel.events.observe(viewLifecycleOwner, {
            onDismiss?.invoke()
            dismiss()
        })
        viewModel.filterValue.observe(viewLifecycleOwner) { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // The !! throws if the sheet layout has no container view.
                val container = findViewById<FrameLayout>(com.google.android.material.R.id.container)!!
                val done = DataBindingUtil.inflate<ButtonBaseBinding>(layoutInflater, R.layout.filters_dialog_done_button, container, false)
                done.setViewModel(viewModel)
                container.addView(done.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
                // Runs on every layout of the button and keeps the chip group's bottom margin
                // equal to the button's current height.
                done.root.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    binding.cgFilters.apply {
                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            bottomMargin = v.height
                            layoutParams = this
                        }
                    }
                }
            }
        }
}
