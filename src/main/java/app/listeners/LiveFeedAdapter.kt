package app.listeners

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    /** The state of the latest page load; the list shows no extra loading row for it. */
    var currentNetworkState: Resource<Any>? = null

    fun hasExtraRow(): Boolean = false

    /** Reloads the feed from its first page. */
    fun refresh() = viewModel.pagingState.refresh()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LiveFeedViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.live_feed_list_item, parent, false)
        )

    companion object {
        val diffCallback: DiffUtil.ItemCallback<LiveFeed> =
            object : DiffUtil.ItemCallback<LiveFeed>() {
                override fun areItemsTheSame(
                    oldItem: LiveFeed,
                    newItem: LiveFeed,
                ): Boolean {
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
            binding.stories.setPageTransformer(
                MarginPageTransformer(DisplayUtils.dpToPx(12))
            )
        }

        fun bind(
            liveFeed: LiveFeed,
            navigate: (images: Array<String>, initialPosition: Int) -> Unit,
        ) {
            binding.liveFeed = liveFeed

            binding.onGalleryClick = GalleryClickListener<Array<String>>().apply { onClick = navigate }

            if (liveFeed.live_feed_images.isNotEmpty()) {
                val image = liveFeed.live_feed_images.first()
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
