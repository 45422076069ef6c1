/*
 * A paged list adapter whose view holders carry lifecycles. Each holder is CREATED when made,
 * started or resumed when its view attaches, and set back to CREATED when it detaches.
 */
package app.lifecycle.adapter

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import androidx.paging.PagedListAdapter

abstract class ViewHolderAdapter<T : Any?, VH : LifecycleViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : PagedListAdapter<T, VH>(diffCallback) {

    private val items: MutableList<VH> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder = createLifecycleViewHolder(parent, viewType)
        // Leaves INITIALIZED before binding, so each holder has a created lifecycle even if it is
        // never attached.
        viewHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        items.add(viewHolder)

        return viewHolder
    }

    abstract fun createLifecycleViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onViewAttachedToWindow(holder: VH) {
        (holder as LifecycleViewHolder).moveToStartedOrResumed()
    }

    /**
     * Back at CREATED, the binding stops getting updates while off screen.
     */
    override fun onViewDetachedFromWindow(holder: VH) {
        (holder as LifecycleViewHolder).moveToCreated()
    }
}
