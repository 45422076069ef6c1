/*
 * A paged RecyclerView adapter shows feed items in two row types. LiveFeed items get a live-feed
 * row, and every other item gets a data-bound news row. Clicks inside a row go to
 * viewModel.navigate, either to the gallery with the image urls and tapped position, or to the
 * news details screen.
 */
package app.valsalin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.NewsListItemBinding
import app.feed.BaseFeedItem
import app.listeners.LiveFeedAdapter
import app.livefeed.LiveFeed
import db.NewsViewHolder
import com.branelor.gallery.GalleryActivity
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import androidx.paging.PagedListAdapter as m_2

class ValsaLinAdapter(private val viewModel: ValsaLinViewModel) :
    m_2<BaseFeedItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Two items are the same entry when their baseId matches. Their contents are the same only
         * when they are equal.
         */
        val diffCallback = object : DiffUtil.ItemCallback<BaseFeedItem>() {
            override fun areItemsTheSame(oldItem: BaseFeedItem, newItem: BaseFeedItem): Boolean =
                oldItem.baseId == newItem.baseId

            override fun areContentsTheSame(
                oldItem: BaseFeedItem,
                newItem: BaseFeedItem
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LiveFeed)
            R.layout.live_feed_list_item
        else R.layout.news_list_item

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == R.layout.live_feed_list_item) {
            LiveFeedAdapter.LiveFeedViewHolder(
                inflater.inflate(viewType, parent, false)
            )
        } else {
            DataBindingUtil.inflate<NewsListItemBinding>(inflater, viewType, parent, false).let {
                NewsViewHolder(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveFeedAdapter.LiveFeedViewHolder -> getItem(position)?.let {
                holder.bind(it as LiveFeed) { urls, position ->
                    viewModel.navigate(
                        GalleryActivity.newArgs(
                            R.id.action_valsaLin_to_galleryActivity,
                            urls,
                            position
                        )
                    )
                }
            }

            is NewsViewHolder -> getItem(position)?.let {
                // Every item that is not a LiveFeed is cast to NewsUI, so any other BaseFeedItem
                // subtype would throw here.
                holder.bind(it as NewsUI) { article ->
                    viewModel.navigate(
                        ActionValsaLinToNewsDetailsFragment(
                            article
                        )
                    )
                }
            }
        }
    }
}
