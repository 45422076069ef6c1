/*
 * Function object that passes the main view model's shared preferences, the welcome_back_seen key
 * and true to f1_2.b.
 */
package app.main.activity

import androidx.lifecycle.f1_2

import com.branelor.app.main.activity.MainActivity

class WelcomeBackSeenAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        f1_2.b(activity.mainViewModel.sharedPreferencesManager.prefs, "welcome_back_seen", true)
    }
}
