package main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R

/** Shows the menu on the app's main screens only, and closes the overlay when settings open. */
class MainDestinationChangedListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The login screen never shows the menu, even if its id is in allFragmentIds.
        activity.binding.menuContent.visibility =
            if (activity.allFragmentIds.contains(destination.id) && destination.id != R.id.loginFragment) View.VISIBLE else View.GONE
        if (destination.id == R.id.settingsFragment) {
            // Runs on every arrival at settings, including when navigating back to it.
            activity.popTopFragment()
        }
    }
}
