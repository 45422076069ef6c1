/*
 * Feeds paged NewsUI items into a RecyclerView. onCreateViewHolder inflates a news_list_item
 * binding for each row, and onBindViewHolder hands the item at a position, plus a click listener,
 * to the holder. diffCallback lets the paging adapter work out which rows changed. Click listeners
 * reach newsViewModel through this adapter.
 */
package db

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import app.databinding3.NewsListItemBindingBase


class NewsAdapter(val newsViewModel: NewsViewModel)
    :
    PagedListAdapter<NewsUI, NewsViewHolder>(diffCallback) {



    override fun onBindViewHolder(holder: NewsViewHolder, i: Int) {
        // getItem can return null for a position that has not loaded, which is why bind accepts a
        // nullable article. A new listener is created on every bind.
        holder.bind(getItem(i), NewsItemClickListener(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NewsViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.news_list_item,
            parent,
            false
        ) as NewsListItemBindingBase
        return NewsViewHolder(binding)
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<NewsUI> = object : DiffUtil.ItemCallback<NewsUI>() {
            override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean {
                return (oldItem == newItem)
            }

            // Rows with the same id count as the same item even if other fields differ.
            // areContentsTheSame then uses equals to decide whether the row must be rebound.
            override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean {
                return (oldItem.id == newItem.id)
            }
        }

    }

}
