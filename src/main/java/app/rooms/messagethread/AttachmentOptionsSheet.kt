/*
 * A bottom sheet of option rows that reports the tapped row to onSelectedListener as an integer
 * code. The caller sets hasAttachments and showAsPrimary before the view is created. onViewCreated
 * reads them only once, so it shows the download row or the report row, or hides both. Changing
 * either flag later has no effect on a sheet that is already shown.
 */
package app.rooms.messagethread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding3.AttachmentTextBinding
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AttachmentOptionsSheet : BottomSheetDialogFragment() {
    lateinit var binding: AttachmentTextBinding
    var onSelectedListener: ((Int) -> Unit)? = null
    var showAsPrimary = false
    var hasAttachments = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.attachment_options_bottom_sheet_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (hasAttachments) {
            if (showAsPrimary)
                binding.downloadView.visibility = View.VISIBLE
            else
                binding.reportView.visibility = View.VISIBLE
        } else {
            binding.reportView.visibility = View.GONE
            binding.downloadView.visibility = View.GONE
        }
        // Each row sends a fixed code: title 4, preview 1, download 2 and report 3. A tap does
        // nothing while no listener is set.
        binding.titleView.setOnClickListener { onSelectedListener?.invoke(4) }
        binding.previewView.setOnClickListener { onSelectedListener?.invoke(1) }
        binding.reportView.setOnClickListener { onSelectedListener?.invoke(3) }
        binding.downloadView.setOnClickListener { onSelectedListener?.invoke(2) }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
