package navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** The toolbar's up button of a screen ([kind] names the screen): goes back up from it. */
class NavigateUpClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind only names the screen; every screen does the same navigateUp.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
