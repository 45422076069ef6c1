package header

import androidx.lifecycle.Observer
import com.branelor.app.main.activity.MainActivity

/** Names the selected school on the switch. */
class HeaderObserver(val activity: MainActivity, val kind: Int) : Observer<String> {

    override fun onChanged(value: String) {
        // Each emitted alias replaces the one shown on the switch.
        activity.binding.switchView.setOrganizationAlias(value)
    }
}
