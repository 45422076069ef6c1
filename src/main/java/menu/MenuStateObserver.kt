/*
 * Observes a boolean event and, when its content (peeked without consuming it) is false, pops the
 * activity's top fragment.
 */
package menu

import androidx.lifecycle.Observer
import app.di3.Event
import com.branelor.app.main.activity.MainActivity

/** Closes the menu over the content. */
class MenuStateObserver(val activity: MainActivity, val kind: Int) : Observer<Event<Boolean>> {

    override fun onChanged(value: Event<Boolean>) {
        if (!value.peekContent()) {
            activity.popTopFragment()
        }
    }
}
