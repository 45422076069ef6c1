/*
 * Fills a RecyclerView with a fixed number of identical rows inflated from one layout. The rows
 * carry no data, so binding does nothing and the count never changes.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Shows [itemCount] placeholder rows of [layoutRes] while a list loads. */
class ProgressListAdapter(@LayoutRes private val layoutRes: Int, private val itemCount: Int) :
    RecyclerView.Adapter<ProgressListAdapter.PlaceholderHolder>() {

    /**
     * Holds only the inflated row; nothing in it is looked up or bound.
     */
    class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderHolder =
        PlaceholderHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: PlaceholderHolder, position: Int) = Unit

    override fun getItemCount(): Int = itemCount
}
