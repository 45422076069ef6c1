package menu

import androidx.lifecycle.Observer
import com.branelor.app.main.activity.MainActivity

/** The menu button waits while the app is busy. */
class LoadingObserver(val activity: MainActivity, val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // The button is enabled exactly when nothing is loading.
        activity.binding.menuButton.isEnabled = !value
    }
}
