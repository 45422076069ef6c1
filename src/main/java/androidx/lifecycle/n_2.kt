package androidx.lifecycle

import app.badges.model.BadgeItem
import com.branelor.app.main.activity.MainActivity

/** Writes the unread count of the classes into the menu's badge. */
class n_2(val activity: MainActivity, val kind: Int) : Observer<BadgeItem> {

    override fun onChanged(value: BadgeItem) {
        // Each change replaces the badge count with the item's count.
        activity.binding.roomsMenuBadgeView.badgeCount = value.count
    }
}
