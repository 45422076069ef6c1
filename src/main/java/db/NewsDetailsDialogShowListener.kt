/*
 * Runs when a NewsDetailsDialogFragment's bottom sheet is shown. It inflates a floating action
 * button, stores it on the fragment, adds it to the dialog's coordinator, and makes a tap dismiss
 * the fragment.
 */
package db

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NewsDetailsDialogShowListener(val fragment: NewsDetailsDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val coordinator = dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        fragment.fab = LayoutInflater
            .from(fragment.context)
            .inflate(R.layout.fab_news, coordinator, false) as FloatingActionButton
        // If no coordinator is found, the button is still created and wired but is never added to
        // a view.
        coordinator?.addView(fragment.fab)
        fragment.fab.setOnClickListener {
            fragment.dismiss()
        }

        // show is posted so it runs after the button has been attached and laid out.
        fragment.fab.post { fragment.fab.show() }
    }
}
