/*
 * Shows a mixed feed in which each ValsaLin whose source is "article" gets a news row and every
 * other item gets a live-feed row. Both row kinds build one headline: time_ago, the middle_dot
 * string, then the title or the HTML-decoded status. The leading part is styled with the callout
 * appearance, gray color and a baseline shift, and the rest with the body appearance. An image is
 * loaded with Glide, center-cropped with rounded corners, or the icon is hidden when its URL is
 * empty.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageTextBinding
import app.binding.ImageTextItemBinding
import com.branelor.southeastky.R
import com.bumptech.glide.Glide
import feed.model.ValsaLin
import app.handlers.dpToPx

class HomeFeedAdapter(
    private val feedItems: List<ValsaLin>,
    private val homeViewModel: HomeViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return feedItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // View types are layout resource ids, and onCreateViewHolder compares only against the
        // news layout, treating any other id as a live-feed row.
        return if(feedItems[position].source == "article"){
            R.layout.home_feed_list_news_item
        }else{
            R.layout.home_feed_list_live_feed_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == R.layout.home_feed_list_news_item){
            ListViewHolder(ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply { viewModel = homeViewModel })
        }else {
            EventViewHolder2(ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply { viewModel = homeViewModel }
            )
        }
    }

    /**
     * Binding is chosen by holder class rather than by view type, and a holder of neither class is
     * left untouched.
     */
    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ListViewHolder) {
            val feedItem = feedItems[position]
            holder.binding.feedItem = feedItem

            // The text is time_ago, a space, the middle_dot string, a space, then the title.
            val headlineText = SpannableString(
                "${feedItem.time_ago} ${holder.binding.root.context.getString(R.string.middle_dot)} ${feedItem.title}"
            )
            val styleTimeAgo = TypedValue()
            val styleTitle = TypedValue()
            // With resolveRefs true the attribute's reference is followed, so resourceId holds the
            // style used to build the span.
            holder.binding.root.context.theme.resolveAttribute(R.attr.textAppearanceCallout, styleTimeAgo, true)
            val textAppearanceTimeAgo =  styleTimeAgo.resourceId
            val textAppearanceSpanTimeAgo = TextAppearanceSpan(holder.binding.root.context, textAppearanceTimeAgo)

            holder.binding.root.context.theme.resolveAttribute(R.attr.textAppearanceBody1, styleTitle, true)
            val textAppearanceTitle = styleTitle.resourceId
            val textAppearanceSpanTitle = TextAppearanceSpan(holder.binding.root.context, textAppearanceTitle)

            // This value ends the three leading spans and starts the title span, so it must lie
            // within 0..headlineText.length or setSpan throws.
            val timeAgoLength = androidx.lifecycle.j_2.z(feedItem.time_ago.length)

            headlineText.setSpan(
                textAppearanceSpanTimeAgo,
                0,
                timeAgoLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            headlineText.setSpan(
                ForegroundColorSpan(holder.binding.root.context.getResources().getColor(R.color.darkGray, null)),
                0,
                timeAgoLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Everything from timeAgoLength to the end of the string takes the body appearance.
            headlineText.setSpan(
                textAppearanceSpanTitle,
                timeAgoLength,
                headlineText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // BaselineShiftSpan moves this range's baseline by a quarter of ascent plus descent,
            // which raises it when that sum is negative.
            headlineText.setSpan(
                BaselineShiftSpan(),
                0,
                timeAgoLength,
                0
            )

            holder.binding.title.setText(headlineText)

            // The VISIBLE in the other branch is needed because a recycled holder may still be
            // GONE from an earlier item with no image.
            if (feedItem.cover_image.isEmpty()) {
                holder.binding.icon.visibility = View.GONE
            } else {
                holder.binding.icon.visibility = View.VISIBLE
                Glide.with(holder.binding.root.context)
                    .load(feedItem.cover_image)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(dpToPx(4)))
                    .into(holder.binding.icon)
            }
            // Runs pending binding expressions now, so the row shows the new feedItem before it is
            // drawn.
            holder.binding.executePendingBindings()
        }else if(holder is EventViewHolder2){
            val feedItem = feedItems[position]
            holder.binding.feedItem = feedItem


            // status holds HTML, so it is decoded to keep raw tags out of the headline.
            val statusHtml = feedItem.status

            // The overload that takes a mode exists from API 24 (N), and older devices use the
            // single-argument form.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(statusHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(statusHtml)
            }

            // Putting spanned into a string template keeps only its text, so styling from the
            // HTML, such as bold, is gone before the new spans are set.
            val headlineText = SpannableString(
                "${feedItem.time_ago} ${holder.binding.root.context.getString(R.string.middle_dot)} $spanned"
            )
            val styleTimeAgo = TypedValue()
            val styleTitle = TypedValue()
            holder.binding.root.context.theme.resolveAttribute(R.attr.textAppearanceCallout, styleTimeAgo, true)
            val textAppearanceTimeAgo =  styleTimeAgo.resourceId
            val textAppearanceSpanTimeAgo = TextAppearanceSpan(holder.binding.root.context, textAppearanceTimeAgo)

            holder.binding.root.context.theme.resolveAttribute(R.attr.textAppearanceBody1, styleTitle, true)
            val textAppearanceTitle = styleTitle.resourceId
            val textAppearanceSpanTitle = TextAppearanceSpan(holder.binding.root.context, textAppearanceTitle)


            val timeAgoLength = androidx.lifecycle.j_2.z(feedItem.time_ago.length)

            headlineText.setSpan(
                textAppearanceSpanTimeAgo,
                0,
                timeAgoLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            headlineText.setSpan(
                ForegroundColorSpan(holder.binding.root.context.getResources().getColor(R.color.darkGray, null)),
                0,
                timeAgoLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            headlineText.setSpan(
                textAppearanceSpanTitle,
                timeAgoLength,
                headlineText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            headlineText.setSpan(
                BaselineShiftSpan(),
                0,
                timeAgoLength,
                0
            )

            holder.binding.title.setText(headlineText)

            // This is the same visibility reset as in the news row, keyed on image_large.
            if (feedItem.image_large.isEmpty()) {
                holder.binding.icon.visibility = View.GONE
            } else {
                holder.binding.icon.visibility = View.VISIBLE
                Glide.with(holder.binding.root.context)
                    .load(feedItem.image_large)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(dpToPx(4)))
                    .into(holder.binding.icon)
            }
        }
    }

}
