package menu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import app.models.SectionModel
import com.branelor.southeastky.R

/** The sections menu of the selected school, shown over the content. */
class MenuFragment : Fragment(R.layout.sections_menu_fragment) {

    /** The list of the menu's sections. */
    lateinit var adapter: ListAdapter<SectionModel, *>
}
