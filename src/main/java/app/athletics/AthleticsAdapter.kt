/*
 * Shows a paged list of athletics score and schedule items in a RecyclerView. Paging delivers the
 * items, and the diff callback decides which rows changed. Each row's binding gets the shared view
 * model when it is created, and gets its item, formatted dates and a click listener when it is
 * bound.
 */
package app.athletics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AthleticsListItemBinding
import app.handlers.DateFormatter
import app.providers2.AthleticsScoreScheduleUI as AthleticsScoreSchedule

class AthleticsAdapter(
    private val viewModel: AthleticsViewModel,
    @JvmField val recyclerView: RecyclerView
) : PagedListAdapter<AthleticsScoreSchedule, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by id and redraw only when the whole item differs by equals. For example, the
         * same id with a changed score keeps the row but rebinds it.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AthleticsScoreSchedule>() {
            override fun areItemsTheSame(oldItem: AthleticsScoreSchedule, newItem: AthleticsScoreSchedule): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AthleticsScoreSchedule, newItem: AthleticsScoreSchedule): Boolean {
                return oldItem == newItem
            }
        }
    }

    class AthleticsViewHolder(@JvmField val binding: AthleticsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AthleticsListItemBinding.inflate(inflater, parent, false)
        /**
         * The view model is set once per inflated row, so layout expressions can reach it from
         * every item bound later.
         */
        binding.viewModel = viewModel
        return AthleticsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates AthleticsViewHolder, so this cast holds.
        val itemVH = holder as AthleticsViewHolder
        val formV2 = getItem(position)
        // A null item leaves the row's previous content and listener in place.
        if (formV2 != null) {
            itemVH.binding.setAthleticScore(formV2)
            // A null formattedDate sets both texts to null rather than leaving old dates from a
            // recycled row.
            itemVH.binding.title.text = formV2.formattedDate?.let { DateFormatter.formatDate(it, false) }
            itemVH.binding.date.text = formV2.formattedDate?.let { DateFormatter.formatShortDate(it) }
            // The listener is replaced on each bind, so a recycled view acts on its current item
            // and holder.
            itemVH.itemView.setOnClickListener(
                ScoreExpandClickListener(
                    this,
                    formV2,
                    itemVH
                )
            )
        }
    }
}
