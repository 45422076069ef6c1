package app.filters.dialog

import androidx.lifecycle.Observer
import app.models.SectionModel
import app.models.SectionType
import com.branelor.media.staff.ui.StaffFragment

/** When the staff section arrives, offers its filters as the directory's classes and clears the chosen one. */
class StaffListObserver(private val fragment: StaffFragment, private val kind: Int) : Observer<SectionModel> {

    /**
     * Other section types are ignored. The choice is cleared after the list is replaced, so a
     * class from an earlier section can't stay selected.
     */
    override fun onChanged(value: SectionModel) {
        if (value.type == SectionType.STAFF) {
            val viewModel = fragment.viewModel
            viewModel.classes.value = value.sectionFilters.map { viewModel.mapper.create(it.id, it.name) }
            viewModel.selectClass(null)
        }
    }
}
