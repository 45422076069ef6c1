package base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import app.documents.ui.DocumentsBottomSheetDialogArgs

/**
 * The documents sheet's "Copy link" button ([kind] 4): puts the link of the sheet's file on the
 * clipboard and closes the sheet.
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // target must be a DialogFragment carrying the sheet's navigation arguments; otherwise the
        // cast or requireArguments throws.
        val sheet = target as DialogFragment
        val file = DocumentsBottomSheetDialogArgs.fromBundle(sheet.requireArguments()).file
        val clipboard = sheet.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The file name becomes the clip's label and the URL is the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(file.name, file.url))
        sheet.dismiss()
    }
}
