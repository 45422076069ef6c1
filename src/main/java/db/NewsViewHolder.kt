package db

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bg.g_2
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import app.handlers.DateFormatter
import common.NewsItemClickHandler
import app.databinding3.NewsListItemBindingBase
import sf.h_2
import sf.y

class NewsViewHolder(
        var binding : NewsListItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind item to view holder
     */
    fun bind(article: NewsUI?, onItemClick: (NewsUI) -> Unit) {
        binding.setNews(article)

        val viewModel = NewsItemClickHandler<NewsUI>()
        viewModel.onItemClick = onItemClick
        binding.setViewModel(viewModel)

        binding.root.context.let {
            Glide.with(it)
                .load(article?.author_avatar)
                .a(g_2.G())
                .j(R.drawable.ic_default_avatar)
                .into(binding.authorAvatar)

        }

        if (article?.cover_image.isNullOrBlank()){
            Glide.with(binding.root.context)
                    .clear(binding.coverImage)
            binding.coverImage.visibility = View.GONE
        }else{
            binding.coverImage.visibility = View.VISIBLE
            Glide.with(binding.root.context).load(article?.cover_image).E(h_2(),
                    y(DateFormatter.dpToPx(4))
            ).into(binding.coverImage)
        }

        binding.k()
    }
}
