package app.dining

import app.databinding.ScreenBase
import app.lifecycle.adapter.LifecycleViewHolder

class DiningViewHolder constructor(val binding: ScreenBase) :
    LifecycleViewHolder(binding)
