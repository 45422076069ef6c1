/*
 * Holds the binding of a header row in the selection list.
 */
package app.selection

import app.lifecycle.adapter.LifecycleViewHolder
import binding.ItemBinding

internal class SelectionHeaderViewHolder(val binding: ItemBinding) :
    LifecycleViewHolder(binding)
