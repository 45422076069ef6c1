/*
 * Adds the sections menu over the content when an event carries true.
 */
package menu

import androidx.lifecycle.Observer
import app.di3.Event
import com.branelor.app.main.activity.MainActivity

/** Opens the sections menu over the content. */
class MenuEventsObserver(val activity: MainActivity, val kind: Int) : Observer<Event<Boolean>> {

    override fun onChanged(value: Event<Boolean>) {
        // A false value leaves the screen as it is.
        if (value.peekContent()) {
            // A new fragment is built on each true value; addFragmentIfAbsent decides whether it
            // is added.
            activity.addFragmentIfAbsent(MenuFragment())
        }
    }
}
