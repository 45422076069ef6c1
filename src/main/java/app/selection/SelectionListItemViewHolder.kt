/*
 * Holds the binding of a check-box row for multiple selection.
 */
package app.selection

import app.lifecycle.adapter.LifecycleViewHolder
import binding.CheckBoxItemBinding

internal class SelectionListItemViewHolder(val binding: CheckBoxItemBinding) :
    LifecycleViewHolder(binding)
