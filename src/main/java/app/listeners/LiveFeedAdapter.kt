/*
 * Pages live-feed posts into a list and, while a page is loading or has failed, appends one extra
 * row with a spinner or the error text. currentNetworkState decides whether that row exists:
 * hasExtraRow feeds getItemCount and getItemViewType, and onCreateViewHolder and onBindViewHolder
 * pick the holder from the resulting view type. Taps on a post's images reach the gallery screen
 * through the view model's navigate call.
 */
package app.listeners

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.LiveFeedListItemBinding
import app.di3.Resource
import app.handlers.DisplayUtils
import app.handlers.GalleryClickListener
import app.livefeed.LiveFeed
import com.branelor.gallery.GalleryActivity
import com.branelor.southeastky.R

class LiveFeedAdapter(val viewModel: LiveFeedViewModel) :
    PagedListAdapter<LiveFeed, RecyclerView.ViewHolder>(diffCallback) {

    /** The state of the latest page load; while it loads or failed, the list ends with a row that shows it. */
    var currentNetworkState: Resource<Any>? = null

    /**
     * Null (nothing reported yet) and success both mean no extra row; any other Resource state
     * adds one.
     */
    fun hasExtraRow(): Boolean = currentNetworkState != null && currentNetworkState !is Resource.ResourceSuccess

    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    /**
     * The extra row is always the last position; e.g. 20 posts while loading give 21 rows, and
     * position 20 gets STATE_ROW. Post rows use the layout id as their type, which must stay
     * different from STATE_ROW.
     */
    override fun getItemViewType(position: Int): Int =
        if (hasExtraRow() && position == itemCount - 1) STATE_ROW else R.layout.live_feed_list_item

    /** Reloads the feed from its first page. */
    fun refresh() = viewModel.pagingState.refresh()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder check comes first because the extra row's position lies past the end of the
        // paged list. A null item returns with the row left unbound.
        if (holder is StateViewHolder) return holder.bind(currentNetworkState)
        (holder as LiveFeedViewHolder).bind(
            getItem(position) ?: return,
        ) { galleryImages, initialPosition ->
            viewModel.navigate(
                GalleryActivity.newArgs(
                    R.id.action_liveFeedFragment_to_liveFeedGalleryActivity,
                    galleryImages,
                    initialPosition,
                ),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == STATE_ROW) StateViewHolder(parent) else LiveFeedViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.live_feed_list_item, parent, false)
        )

    /** The last row while a page loads (a spinner) or failed (the error's message). */
    class StateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(FrameLayout(parent.context)) {
        private val progress = ProgressBar(parent.context)
        private val message = TextView(parent.context)

        init {
            (itemView as FrameLayout).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
        }

        fun bind(state: Resource<Any>?) {
            // A null state hides both views; only Loading shows the spinner and only Error shows
            // the text.
            progress.visibility = if (state is Resource.ResourceLoading) View.VISIBLE else View.GONE
            message.visibility = if (state is Resource.ResourceError) View.VISIBLE else View.GONE
            message.text = state?.message.orEmpty()
        }
    }

    companion object {
        private const val STATE_ROW = 1

        val diffCallback: DiffUtil.ItemCallback<LiveFeed> =
            object : DiffUtil.ItemCallback<LiveFeed>() {
                override fun areItemsTheSame(
                    oldItem: LiveFeed,
                    newItem: LiveFeed,
                ): Boolean {
                    // Matching ids mark the same post, so DiffUtil moves or updates its row
                    // instead of removing and inserting it; contents are then compared with ==.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LiveFeed,
                    newItem: LiveFeed,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    class LiveFeedViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val binding = LiveFeedListItemBinding.bind(view)

        init {
            // Set once per holder, since the pager keeps its transformer across rebinds, leaving a
            // DisplayUtils.dpToPx(12) margin between pages.
            binding.stories.setPageTransformer(
                MarginPageTransformer(DisplayUtils.dpToPx(12))
            )
        }

        fun bind(
            liveFeed: LiveFeed,
            navigate: (images: Array<String>, initialPosition: Int) -> Unit,
        ) {
            binding.liveFeed = liveFeed

            // A fresh listener on each bind keeps a recycled row from opening the previous post's
            // images.
            binding.onGalleryClick = GalleryClickListener<Array<String>>().apply { onClick = navigate }

            // Only the first image's size sets the pager height; with no images the layout params
            // from the holder's previous bind remain.
            if (liveFeed.live_feed_images.isNotEmpty()) {
                val image = liveFeed.live_feed_images.first()
                // The height scales the first image to the full screen width, then clamps it
                // between dpToPx(160) and dpToPx(400); e.g. a 1080 px screen and a 1200×800 image
                // give 1080 / 1200 × 800 = 720 px before clamping. A zero width yields an infinite
                // float, which toInt caps at Int.MAX_VALUE and the clamp lowers to the maximum.
                binding.stories.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (Resources.getSystem().displayMetrics.widthPixels / image.width.toFloat() * image.height.toFloat()).toInt().run {
                        when {
                            this > DisplayUtils.dpToPx(400) -> DisplayUtils.dpToPx(400)
                            this < DisplayUtils.dpToPx(160) -> DisplayUtils.dpToPx(160)
                            else -> this
                        }
                    },
                )
            }
        }
    }
}
