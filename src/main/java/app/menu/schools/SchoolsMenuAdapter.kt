/*
 * Shows the schools list as data-bound rows. Each holder is inflated once with the shared view
 * model attached, and binding a position only swaps in that position's SchoolsModel. DiffUtil
 * compares submitted lists through the companion callback.
 */
package app.menu.schools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.lifecycle.adapter.ViewHolderListAdapter
import app.models.SchoolsModel
import app.binding.SchoolBinding
import com.branelor.southeastky.R

class SchoolsMenuAdapter(private val viewModel: SchoolsMenuViewModel) :
    ViewHolderListAdapter<SchoolsModel, SchoolsMenuViewHolder>(
        DIFF_CALLBACK
    ) {

    override fun onBindViewHolder(holder: SchoolsMenuViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.setSchool(item)
    }

    /**
     * The inflated binding is cast to SchoolBinding, so the schools_menu_item layout must generate
     * that binding class. The view model is set here once per holder rather than on every bind.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): SchoolsMenuViewHolder =
        (DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.schools_menu_item,
            parent,
            false
        ) as SchoolBinding)
            .apply { setViewModel(viewModel) }
            .let { SchoolsMenuViewHolder(it) }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SchoolsModel>() {

            override fun areItemsTheSame(oldItem: SchoolsModel, newItem: SchoolsModel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: SchoolsModel, newItem: SchoolsModel): Boolean =
                oldItem.id == newItem.id
        }
    }
}
