/*
 * Holds an ItemBadgeBinding so the adapter can bind menu items into it.
 */
package app.classsection.menu

import app.binding5.ItemBadgeBinding
import app.lifecycle.adapter.LifecycleViewHolder

class ClassSectionItemViewHolder(val binding: ItemBadgeBinding) :
    LifecycleViewHolder(binding)
