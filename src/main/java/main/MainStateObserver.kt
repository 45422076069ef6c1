/*
 * One observer class serves two main-activity streams, chosen by kind, and works on the activity's
 * main view model. Kind 0 waits for a true value, then starts media loading with a flag from the
 * pending push fields, and checks the device id. Any other kind expects a SearchResult. It needs a
 * signed-in user, switches to the rooms graph if another graph is active, clears the pending class
 * and search, then navigates by the result's subtype.
 */
package main

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.j_2
import app.main.activity.SearchResult
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R

/**
 * kind 0: once the subscription is known, loads the organizations (the start of the app);
 * kind 1: opens the class place a pushed notification names, when the user is signed in.
 */
class MainStateObserver(val activity: MainActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val viewModel = activity.mainViewModel
        when (kind) {
            0 -> {
                // Null, false and any other non-true value do nothing.
                if (value != true) return
                val fromPush = j_2.t(viewModel.searchContentType) && j_2.t(viewModel.searchContent)
                viewModel.initMedia(fromPush)
                viewModel.checkDeviceUUID()
            }
            else -> {
                // A null target stops here; a value of another type would fail the cast with an
                // exception.
                val target = value as SearchResult? ?: return
                val signedIn = j_2.C(viewModel.accessState.value?.data)
                if (!signedIn) return
                // setGraph resets the back stack, so it runs only when the rooms graph is not
                // already active.
                if (activity.navController.graph.id != R.id.rooms_navigation_graph) {
                    activity.navController.setGraph(R.navigation.rooms_navigation_graph)
                }
                // The pending class and search are cleared before navigating, while the target
                // keeps its own copy of the ids.
                viewModel.removeClass(target.classId)
                viewModel.clearSearch()
                // Only the Thread case passes an argument, its thread id under chatThreadId; the
                // other two open their nested graph with none.
                when (target) {
                    is SearchResult.Stream -> activity.navigateToGraph(R.id.streams_nav_graph)
                    is SearchResult.Classwork -> activity.navigateToGraph(R.id.classwork_list_nav_graph)
                    is SearchResult.Thread -> activity.navController.navigate(
                        R.id.messages_nav_graph,
                        Bundle().apply { putString("chatThreadId", target.threadId) }
                    )
                }
            }
        }
    }
}
