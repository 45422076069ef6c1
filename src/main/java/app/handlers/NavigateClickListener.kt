package app.handlers

import android.view.View
import androidx.lifecycle.Observer
import app.factories.Notification
import app.selection.SelectionDialogFragment
import app.settings.SettingsViewModel
import com.branelor.southeastky.R

/**
 * The settings screen's push groups card ([kind] names the screen): lists each school's notification
 * groups under the school's name, with the groups the device receives checked; the choice is saved
 * as it changes.
 */
class NavigateClickListener(private val fragment: BaseFragment<*>, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Throws a ClassCastException unless the fragment's ViewModel is a SettingsViewModel.
        val viewModel = fragment.getBaseViewModel() as SettingsViewModel
        // Bound to the view's lifecycle, so the observer goes away with the view if no value
        // arrives.
        viewModel.classGroups.observe(fragment.viewLifecycleOwner, object : Observer<MutableList<Notification>> {
            override fun onChanged(value: MutableList<Notification>) {
                // Removed at the first value, so a later group change doesn't open the dialog
                // again.
                viewModel.classGroups.removeObserver(this)
                SelectionDialogFragment.newInstance(
                    fragment.parentFragmentManager,
                    fragment.resources.getString(R.string.settings_push_groups),
                    value.toTypedArray(),
                    viewModel.notificationGroups.value.orEmpty().toTypedArray(),
                    listHeaders = true,
                    onSelectionChanged = viewModel::updatePushGroups
                )
            }
        })
    }
}
