/*
 * A ListAdapter with the same holder lifecycle handling: CREATED on creation, started or resumed
 * on attach, and CREATED again on detach.
 */
package app.lifecycle.adapter

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class ViewHolderListAdapter<T, VH : LifecycleViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    private val items: MutableList<VH> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder = createLifecycleViewHolder(parent, viewType)
        viewHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        items.add(viewHolder)

        return viewHolder
    }

    /**
     * Holder creation runs createLifecycleViewHolder, then createHolder, then createListHolder. A
     * subclass must override one of the three, or creation throws.
     */
    open fun createLifecycleViewHolder(parent: ViewGroup, viewType: Int): VH = createHolder(parent, viewType)

    // Adapters name their holder factory in one of these forms
    open fun createHolder(parent: ViewGroup, viewType: Int): VH = createListHolder(parent, viewType)

    /**
     * Reached only when no factory has been overridden.
     */
    open fun createListHolder(parent: ViewGroup, viewType: Int): VH =
        throw IllegalStateException("${javaClass.name} creates no view holders")

    override fun onViewAttachedToWindow(holder: VH) {
        startHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        stopHolder(holder)
    }

    /**
     * Attach and detach go through these helpers to the holder's move methods.
     */
    private fun startHolder(holder: VH) {
        holder.moveToStartedOrResumed()
    }

    private fun stopHolder(holder: VH) {
        holder.moveToCreated()
    }
}
