/*
 * Holds one live feed image as read from JSON, with every field nullable so a missing key leaves
 * it null. Parcelize lets it be passed between Android components.
 */
package livefeed

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class LiveFeedImageResponse(
    @field:b_2("id")
    val id: Long? = null,
    @field:b_2("url")
    val url: String? = null,
    @field:b_2("alt_text")
    val alt_text: String? = null,
    @field:b_2("height")
    val height: Int? = null,
    @field:b_2("width")
    val width: Int? = null,
) : Parcelable
