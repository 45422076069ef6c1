/*
 * Holds a row's binding so the adapter can set its item.
 */
package app.zendavio

import app.lifecycle.adapter.LifecycleViewHolder
import ui.binding.ZendaVioItemBinding

class ZendaVioItemHolder(
    val binding: ZendaVioItemBinding
) : LifecycleViewHolder(binding)
