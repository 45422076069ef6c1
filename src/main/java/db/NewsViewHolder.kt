/*
 * Binds one news row. It sets the article and a new NewsItemViewModel carrying the click callback
 * on the binding, loads the author avatar cropped to a circle, and shows or hides the cover image.
 * executePendingBindings runs last so the views update right away, before RecyclerView measures
 * the row.
 */
package db

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import app.handlers.DateFormatter
import app.handlers.NewsItemViewModel
import app.databinding3.NewsListItemBindingBase
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class NewsViewHolder(
        var binding : NewsListItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind item to view holder
     */
    fun bind(article: NewsUI?, onItemClick: (NewsUI) -> Unit) {
        binding.setNews(article)

        val viewModel = NewsItemViewModel<NewsUI>()
        viewModel.onItemClick = onItemClick
        binding.setViewModel(viewModel)

        binding.root.context.let {
            // If the avatar load fails, ic_default_avatar is shown instead.
            Glide.with(it)
                .load(article?.author_avatar)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_default_avatar)
                .into(binding.authorAvatar)

        }

        // Holders are reused, so the pending Glide request is cleared first; otherwise a cover
        // still loading for an earlier article could appear in this row. A null or blank cover
        // hides the view.
        if (article?.cover_image.isNullOrBlank()){
            Glide.with(binding.root.context)
                    .clear(binding.coverImage)
            binding.coverImage.visibility = View.GONE
        }else{
            binding.coverImage.visibility = View.VISIBLE
            // The corner radius is 4 dp, converted to pixels before the rounding is applied.
            Glide.with(binding.root.context).load(article?.cover_image).transform(CenterCrop(),
                    RoundedCorners(DateFormatter.dpToPx(4))
            ).into(binding.coverImage)
        }

        binding.executePendingBindings()
    }
}
