package main

import android.view.View
import com.branelor.app.main.activity.MainActivity
import menu.MenuFragment

/** The menu button opens the sections menu over the content. */
class MenuButtonClickListener(val activity: MainActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // A new MenuFragment is built on each tap; addFragmentIfAbsent decides whether it is
        // added.
        activity.addFragmentIfAbsent(MenuFragment())
    }
}
