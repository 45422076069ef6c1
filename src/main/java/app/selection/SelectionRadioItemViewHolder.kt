/*
 * Holds the binding of a row in single-selection mode in the list.
 */
package app.selection

import app.lifecycle.adapter.LifecycleViewHolder
import binding.CheckBoxSelectItemBinding

internal class SelectionRadioItemViewHolder(val binding: CheckBoxSelectItemBinding) :
    LifecycleViewHolder(binding)
