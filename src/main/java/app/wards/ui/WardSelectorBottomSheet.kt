/*
 * Shows a bottom sheet listing wards and passes the tapped one to a handler the caller supplies.
 * The caller must set wards, selectedWardId and onWardSelected before onCreate runs; onCreate
 * builds the adapter from them, and onViewCreated attaches it to the inflated list.
 */
package app.wards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.WardUI
import ui.binding.ListBinding

class WardSelectorBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ListBinding
    lateinit var adapter: WardAdapter
    lateinit var wards: List<WardUI>
    lateinit var selectedWardId: String
    lateinit var onWardSelected: (WardUI) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system, the sheet has lost its caller's wards and handler: it closes
        if (!::onWardSelected.isInitialized) return dismissAllowingStateLoss()
        // A tap first notifies the caller's handler and then closes the sheet.
        adapter = WardAdapter(selectedWardId) { ward ->
            onWardSelected(ward)
            dismiss()
        }
        adapter.submitList(wards)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The last argument is false because the fragment adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ward_selector_bottom_sheet_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When onCreate dismissed early, the adapter was never built, so the list stays empty
        // while the sheet closes.
        if (::adapter.isInitialized) binding.recyclerView.adapter = adapter
    }
}
