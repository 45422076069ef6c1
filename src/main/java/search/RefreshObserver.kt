package search

import androidx.lifecycle.Observer
import com.branelor.app.main.activity.MainActivity

/** With a single part available the switch goes back to the school part. */
class RefreshObserver(val activity: MainActivity, val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Only a true value with the check already set resets it to false; every other case leaves
        // it alone.
        if (value && activity.mainViewModel.isDeviceStateChecked.value) {
            activity.mainViewModel.isDeviceStateChecked.value = false
        }
    }
}
