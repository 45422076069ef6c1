/*
 * Shows a list of schools as checkbox rows, using the shared view model as the binding variable
 * for every row. Updates are diffed off the main thread by ListAdapter using DIFF_CALLBACK: rows
 * match by id, then by equality. Checkbox toggles are passed to a SchoolCheckChangeListener built
 * for that row's holder and item.
 */
package app.menu.schools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.CheckBoxViewBinding
import app.models.SchoolsModel
import com.branelor.southeastky.R

class SchoolsAdapter(private val viewModel: SchoolsMenuViewModel) : ListAdapter<SchoolsModel, SchoolViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SchoolViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, as
        // ViewHolder views require.
        val viewBinding: CheckBoxViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.schools_menu_subscribe_item, viewGroup, false)
        // The view model is set once per holder, since it is the same for every row; only the item
        // changes on bind.
        viewBinding.setViewModel(viewModel)

        return SchoolViewHolder(viewBinding)
    }

    override fun onBindViewHolder(viewHolder: SchoolViewHolder, position: Int) {
        val schoolSection: SchoolsModel = getItem(position)
        viewHolder.binding.setItem(schoolSection)
        // The listener is replaced on every bind, so a recycled holder reports toggles for its
        // current item, not the one it showed before.
        viewHolder.binding.checkBox.setOnCheckedChangeListener(SchoolCheckChangeListener(viewHolder, schoolSection))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SchoolsModel>() {

            // Matching by id lets a school whose checked state changed be updated in place rather
            // than removed and reinserted.
            override fun areItemsTheSame(oldSchoolSection: SchoolsModel, newSchoolSection: SchoolsModel): Boolean {
                return oldSchoolSection.id == newSchoolSection.id
            }

            // Any difference found by equals, such as a changed isChecked, makes the row rebind.
            override fun areContentsTheSame(oldSchoolSection: SchoolsModel, newSchoolSection: SchoolsModel): Boolean {
                return oldSchoolSection.equals(newSchoolSection)
            }
        }

    }
}
