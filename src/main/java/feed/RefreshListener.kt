package feed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.app.home.ui.HomeFragment

/** Pulling the home dashboard down loads it again. */
class RefreshListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The assigned Unit carries no data. The assignment itself is the reload signal.
        fragment.homeViewModel.reloadTrigger.value = Unit
    }
}
