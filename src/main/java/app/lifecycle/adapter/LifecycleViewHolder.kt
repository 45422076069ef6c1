/*
 * Gives a RecyclerView view holder its own lifecycle, which is also the owner of its data binding.
 * Bound data then updates only while the holder is at least STARTED. Adapters drive the lifecycle
 * through the two move methods when views attach and detach.
 */
package app.lifecycle.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleViewHolder(binding: ViewDataBinding)
    : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    val lifecycleRegistry: LifecycleRegistry

    // Set when the holder drops back to CREATED, so the next attach resumes it
    private var pendingResume: Boolean = false

    init {
        lifecycleRegistry = LifecycleRegistry(this)
        binding.lifecycleOwner = this
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    /**
     * The first attach gives STARTED. After moveToCreated has run, attaches give RESUMED. Example:
     * attach gives STARTED, detach gives CREATED, attach gives RESUMED.
     */
    fun moveToStartedOrResumed() {
        if (pendingResume) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            pendingResume = false
        } else {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    fun moveToCreated() {
        pendingResume = true
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
