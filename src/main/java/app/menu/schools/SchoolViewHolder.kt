package app.menu.schools

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxViewBinding

internal class SchoolViewHolder(val binding: CheckBoxViewBinding) : RecyclerView.ViewHolder(binding.root)
