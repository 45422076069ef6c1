package app.menu.schools

import app.lifecycle.adapter.LifecycleViewHolder
import com.branelor.app.databinding.SchoolsMenuItemBinding

class SchoolsMenuViewHolder(val binding: SchoolsMenuItemBinding) : LifecycleViewHolder(binding)
