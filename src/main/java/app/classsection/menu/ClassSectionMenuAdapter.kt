package app.classsection.menu

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.q_2
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.ItemBadgeBinding
import app.classes.menu.ClassSectionMenuUI
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter

class ClassSectionMenuAdapter(private val viewModel: ClassSectionMenuViewModel) :
    ViewHolderListAdapter<ClassSectionMenuUI, ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemHolder = holder as ClassSectionItemViewHolder
        val item = items[position] ?: return
        itemHolder.binding.item = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ItemBadgeBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        binding.viewModel = viewModel
        return ClassSectionItemViewHolder(binding)
    }

    companion object {
        val DIFF_CALLBACK = object : q_2.e_2<ClassSectionMenuUI>() {
            override fun a(
                oldItem: ClassSectionMenuUI,
                newItem: ClassSectionMenuUI
            ) = oldItem == newItem

            override fun b(
                oldItem: ClassSectionMenuUI,
                newItem: ClassSectionMenuUI
            ) = oldItem.type == newItem.type
        }
    }
}
