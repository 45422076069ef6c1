/*
 * A one-button dialog fragment whose title and message survive recreation through the saved-state
 * bundle; onCreate restores them before onCreateDialog builds the dialog from them.
 */
package app.handlers

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A one-button notice: shows [title] and [message]; confirming runs [listener]. */
class AlertDialogFragment : DialogFragment() {

    /**
     * This is not saved in the bundle: after recreation it is null until the host sets it again,
     * and OK then only closes the dialog.
     */
    @JvmField
    var listener: (() -> Unit)? = null

    @JvmField
    var title: String? = null

    @JvmField
    var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title")
            message = savedInstanceState.getString("message")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones that onCreate reads.
        outState.putString("title", title)
        outState.putString("message", message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke() }
            .create()
}
