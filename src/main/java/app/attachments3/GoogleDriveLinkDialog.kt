/*
 * Shows a bottom sheet where the user types a link. The add button is enabled only while the text
 * is an http or https URL. Pressing it passes the text to onUrlSelected and closes the sheet. The
 * host sets onUrlSelected before showing the sheet; if it is unset, the click only dismisses. The
 * style is set in onCreate, the view is inflated in onCreateView and it is wired in onViewCreated.
 */
package app.attachments3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.DialogFragment
import app.databinding.GoogleDriveLinkDialogFragmentBinding
import app.handlers.BottomSheetHandler
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoogleDriveLinkDialog : BottomSheetDialogFragment(), BottomSheetHandler {

    companion object {
        private const val NO_STYLE = DialogFragment.STYLE_NORMAL
    }

    lateinit var binding: GoogleDriveLinkDialogFragmentBinding
    var onUrlSelected: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(NO_STYLE, R.style.ThemeOverlay_Branelor_BottomSheetDialog_NoResize)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the fragment's context with no parent. binding must be assigned here,
        // before onViewCreated uses it.
        binding = GoogleDriveLinkDialogFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.linkTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.linkTextInput.setError(false)
                binding.addLinkButton.isEnabled = URLUtil.isNetworkUrl(s.toString())
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit
        })
        // The text is read at click time, so the callback receives the value the watcher last
        // checked.
        binding.addLinkButton.setOnClickListener {
            onUrlSelected?.invoke(binding.linkTextInput.text.toString())
            dismiss()
        }
    }
}
