package main

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.j_2
import app.badges.model.BadgeItem
import com.branelor.app.main.activity.MainActivity

/** Shows the classes badge while the classes part is shown and something is unread. */
class BadgeCountObserver(val activity: MainActivity, val kind: Int) : Observer<BadgeItem> {

    override fun onChanged(badgeItem: BadgeItem) {
        // Shown only when both hold; a null or false device-state value keeps it gone even with a
        // count.
        activity.binding.roomsMenuBadgeView.visibility =
            if (j_2.p(badgeItem.count) && activity.mainViewModel.isDeviceStateCheckedState.value == true) View.VISIBLE else View.GONE
    }
}
