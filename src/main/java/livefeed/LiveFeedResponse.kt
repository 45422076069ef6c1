/*
 * Describes one live feed post parsed from JSON: status text, author, a ready-made relative time
 * string, avatar and attached images. Every field may be null, and Parcelize lets the post and its
 * nested images travel in a Parcel.
 */
package livefeed

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class LiveFeedResponse(
    @field:b_2("id")
    val id: Long? = null,
    @field:b_2("status")
    val status: String? = null,
    @field:b_2("author")
    val author: String? = null,
    @field:b_2("time_ago")
    val time_ago: String? = null,
    @field:b_2("avatar")
    val avatar: String? = null,
    @field:b_2("live_feed_images")
    val live_feed_images: List<LiveFeedImageResponse>? = null,
) : Parcelable
