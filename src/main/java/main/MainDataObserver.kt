package main

import android.provider.Settings
import androidx.lifecycle.Observer
import com.branelor.app.main.activity.MainActivity

/**
 * kind 0: the app is asked to close;
 * kind 1: the notification device has no id yet: it gets the device's id.
 */
class MainDataObserver(val activity: MainActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Any value, even null, closes the activity.
            0 -> activity.finish()
            else -> {
                // If the platform returns no id, the update is skipped rather than sending null.
                val androidId = Settings.Secure.getString(activity.contentResolver, "android_id") ?: return
                activity.mainViewModel.updatePhoneUuid(androidId)
            }
        }
    }
}
