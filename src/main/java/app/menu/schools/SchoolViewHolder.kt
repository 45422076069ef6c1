/*
 * Holds the data binding for one checkbox row in a RecyclerView.
 */
package app.menu.schools

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxViewBinding

class SchoolViewHolder(val binding: CheckBoxViewBinding) : RecyclerView.ViewHolder(binding.root)
