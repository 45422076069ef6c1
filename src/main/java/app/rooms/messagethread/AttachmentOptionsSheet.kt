package app.rooms.messagethread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.AttachmentTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AttachmentOptionsSheet : BottomSheetDialogFragment() {
    lateinit var binding: AttachmentTextBinding
    var onSelectedListener: ((Int) -> Unit)? = null
    var showAsPrimary = false
    var hasAttachments = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AttachmentTextBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (hasAttachments) {
            if (showAsPrimary)
                binding.downloadView.visibility = View.VISIBLE
            else
                binding.actionView.visibility = View.VISIBLE
        } else {
            binding.actionView.visibility = View.GONE
            binding.downloadView.visibility = View.GONE
        }
        binding.titleView.setOnClickListener { onSelectedListener?.invoke(DEFAULT_VALUE) }
        binding.previewView.setOnClickListener { onSelectedListener?.invoke(DEFAULT_VALUE) }
        binding.actionView.setOnClickListener { onSelectedListener?.invoke(DEFAULT_VALUE) }
        binding.downloadView.setOnClickListener { onSelectedListener?.invoke(DEFAULT_VALUE) }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
