package menu

import androidx.fragment.app.Fragment
import com.branelor.southeastky.R

/** The sections menu of the selected school, shown over the content. */
class MenuFragment : Fragment(R.layout.sections_menu_fragment)
