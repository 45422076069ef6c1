package main

import androidx.lifecycle.Observer
import base.ListUtils
import com.branelor.app.main.activity.MainActivity

/**
 * kind 0: switching between the school and the classes part closes the overlay menu;
 * kind 1: shows an error message.
 */
class MainEventObserver(val activity: MainActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.popTopFragment()
            else -> {
                // The value is a string resource id, and null means there is nothing to show. A
                // value that is not an Int throws ClassCastException.
                val message = value as Int? ?: return
                ListUtils.showSnackbar(activity.binding.root, activity.getString(message), true)
            }
        }
    }
}
