package feed

import androidx.lifecycle.Observer
import com.branelor.app.main.activity.MainActivity
import com.branelor.class_section_menu.ClassSectionMenuFragment

/** Opens the class sections menu over the content. */
class ClassListObserver(val activity: MainActivity, val kind: Int) : Observer<Any> {

    /**
     * The emitted value is ignored. Any emission asks for the menu to be added.
     */
    override fun onChanged(value: Any) {
        activity.addFragmentIfAbsent(ClassSectionMenuFragment())
    }
}
