/*
 * Row holder for dining menus, keeping its ScreenBase binding reachable for the adapter's bind
 * step.
 */
package app.dining

import bindings.ScreenBase
import app.lifecycle.adapter.LifecycleViewHolder

class DiningViewHolder constructor(val binding: ScreenBase) :
    LifecycleViewHolder(binding)
