/*
 * Shows teachers in a RecyclerView list: createHolder inflates one data-bound row per holder and
 * gives it the shared ClassInfoViewModel, and onBindViewHolder puts the TeacherUI item at that
 * position into the row's binding. DiffUtil treats rows with equal ids as the same teacher and
 * redraws them only when equals reports a change.
 */
package classinfo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import app.teachers.databinding.ListItemBinding
import classinfo.ui2.TeacherUI as TeacherUI2

internal class TeacherListAdapter(private val viewModel: ClassInfoViewModel) :
    ViewHolderListAdapter<TeacherUI2, LifecycleViewHolder>(DIFF_CALLBACK) {

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TeacherUI2>() {

            override fun areItemsTheSame(oldItem: TeacherUI2, newItem: TeacherUI2) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TeacherUI2, newItem: TeacherUI2) =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // The cast holds because createHolder returns only TeacherViewHolder instances.
        val teacherHolder = holder as TeacherViewHolder
        getItem(position)?.let { teacherHolder.binding.setItem(it) }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding: ListItemBinding =
            ListItemBinding.inflate(inflater, parent, false)
        // Every row binds the same view model instance.
        binding.setViewModel(viewModel)

        return TeacherViewHolder(binding)
    }

    class TeacherViewHolder(val binding: ListItemBinding) :
        LifecycleViewHolder(binding)
}
