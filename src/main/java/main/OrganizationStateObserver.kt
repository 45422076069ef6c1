package main

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.j_2
import androidx.lifecycle.lifecycleScope
import app.di3.Resource
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reacts to the session state: a signed-in user gets the classes graph when a pushed class
 * is pending and the badge subscription; a missing session (code -1) sends the user to sign in.
 */
class OrganizationStateObserver(val activity: MainActivity, val kind: Int) : Observer<Resource<Boolean>> {

    override fun onChanged(resource: Resource<Boolean>) {
        val viewModel = activity.mainViewModel
        activity.binding.menuContent.visibility = when (resource) {
            is Resource.ResourceSuccess -> {
                // The two branches are exclusive, and only the first replaces the graph and its
                // back stack before parsing.
                if (!(j_2.s(viewModel.searchContent) && j_2.s(viewModel.searchContentType) && j_2.q(viewModel.selectedClassId)) && j_2.C(viewModel.menuState.value)) {
                    activity.navController.setGraph(R.navigation.rooms_navigation_graph)
                    viewModel.parseSearchContent()
                } else if (!j_2.s(viewModel.searchContent) && !j_2.s(viewModel.searchContentType)) {
                    viewModel.parseSearchContent()
                }
                val badgesNotifier = activity.badgesNotifier
                // Runs on the IO dispatcher in the activity's lifecycle scope, so it is cancelled
                // when the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    badgesNotifier.initSubscription(this)
                }
                View.VISIBLE
            }
            is Resource.ResourceLoading -> View.GONE
            else -> {
                // Every state that is neither success nor loading drops the badge connection, and
                // the menu stays visible.
                activity.badgesNotifier.badgeRepository.disconnect()
                // A -1 code sends the user back to login
                if (resource is Resource.ResourceError && resource.code == -1) {
                    activity.navController.setGraph(R.navigation.login_nav_graph)
                }
                View.VISIBLE
            }
        }
    }
}
