/*
 * Paged RecyclerView adapter that shows Menu items, each in an inflated ScreenBase binding wired
 * to the shared DiningViewModel. Each holder's lifecycle follows its view: it moves to started or
 * resumed while attached to the window and back to created when detached. The adapter also keeps
 * the latest load state and menu source, which callers push in through setNetworkState and
 * submitState.
 */
package app.dining

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.di3.Resource
import bindings.ScreenBase
import com.branelor.southeastky.R
import menu.Menu
import menu.MenuSource

class DiningAdapter constructor(private val viewModel: DiningViewModel) :
    PagedListAdapter<Menu, DiningViewHolder>(DIFF_CALLBACK) {

    /** The state of the latest page load. */
    var networkState: Resource<Any>? = null
        private set

    /** The section's menu source (its link text and statement), as the latest page named it. */
    var menuSource: MenuSource? = null
        private set

    /**
     * This only stores the state; nothing in this method redraws rows when it changes.
     */
    fun setNetworkState(state: Resource<Any>?) {
        networkState = state
    }

    fun submitState(source: MenuSource?) {
        menuSource = source
    }

    override fun onBindViewHolder(holder: DiningViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.menu = item
        // Applies the new menu now instead of on the next frame, so a recycled row never shows its
        // previous menu.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiningViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ScreenBase =
            ScreenBase.inflate(layoutInflater, parent, false)
        binding.viewModel = viewModel
        binding.titleStyle = R.style.TextAppearance_Branelor_H4
        binding.bodyStyle = R.style.TextAppearance_Branelor_Body1
        return DiningViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: DiningViewHolder) {
        holder.moveToStartedOrResumed()
    }

    override fun onViewDetachedFromWindow(holder: DiningViewHolder) {
        holder.moveToCreated()
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Menu> =
            object : DiffUtil.ItemCallback<Menu>() {
                override fun areItemsTheSame(oldItemData: Menu, newItemData: Menu): Boolean {
                    return oldItemData == newItemData
                }

                override fun areContentsTheSame(oldItemData: Menu, newItemData: Menu): Boolean {
                    return oldItemData.id == newItemData.id
                }
            }
    }
}
