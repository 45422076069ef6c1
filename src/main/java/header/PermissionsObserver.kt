/*
 * Watches the signed-in user on the main activity and clears the main view model's pending search
 * when the user has no email.
 */
package header

import androidx.lifecycle.Observer
import app.auth3.AuthServiceUser
import com.branelor.app.main.activity.MainActivity

/** A signed-out user leaves no pushed content pending. */
class PermissionsObserver(val activity: MainActivity, val kind: Int) : Observer<AuthServiceUser> {

    override fun onChanged(value: AuthServiceUser) {
        // An empty email counts as signed out; any other email leaves the state untouched.
        if (value.email.isEmpty()) {
            activity.mainViewModel.clearSearch()
        }
    }
}
