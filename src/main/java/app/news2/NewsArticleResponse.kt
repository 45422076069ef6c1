/*
 * Maps one news article from JSON through Gson and can also be passed between Android components
 * as a Parcelable. Fields are private vars read through getters. writeToParcel and
 * NewsArticleCreator must write and read the values in the same order and with the same null flag
 * for id. Otherwise every later value is read from the wrong position.
 */
package app.news2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each property has a default, so Gson leaves the default in place when a key is missing.
 */
data class NewsArticleResponse(
    @SerializedName("id")
    private var id: Long? = 0L,

    @SerializedName("title")
    private var title: String? = null,

    @SerializedName("content")
    private var content: String? = null,

    @SerializedName("content_text")
    private var content_text: String? = null,

    @SerializedName("time_ago")
    private var time_ago: String? = null,

    @SerializedName("author")
    private var author: String? = null,

    @SerializedName("author_avatar")
    private var author_avatar: String? = null,

    @SerializedName("cover_image")
    private var cover_image: String? = null,

    @SerializedName("link")
    private var link: String? = null,

    @SerializedName("gallery_images")
    private var gallery_images: ArrayList<String>? = arrayListOf()

) : Parcelable {

    fun getAuthor(): String? = author

    fun getAuthorAvatar(): String? = author_avatar

    fun getContent(): String? = content

    fun getContentText(): String? = content_text

    fun getCoverImage(): String? = cover_image

    fun getGalleryImages(): ArrayList<String>? = gallery_images

    fun getId(): Long? = id

    fun getLink(): String? = link

    fun getTimeAgo(): String? = time_ago

    fun getTitle(): String? = title

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copies the var into a local so the null check smart-casts and writeLong gets a non-null
        // value.
        val id = this.id
        // An int flag marks a missing id: 0 means null, and 1 means a long follows. The creator
        // reads the flag first.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(title)
        out.writeString(content)
        out.writeString(content_text)
        out.writeString(time_ago)
        out.writeString(author)
        out.writeString(author_avatar)
        out.writeString(cover_image)
        out.writeString(link)
        // A null list is written as a marker that createStringArrayList reads back as null, so the
        // round trip keeps null distinct from empty.
        out.writeStringList(gallery_images)
    }

    class NewsArticleCreator : Parcelable.Creator<NewsArticleResponse> {

        override fun newArray(size: Int): Array<NewsArticleResponse?> {
            return arrayOfNulls<NewsArticleResponse>(size)
        }

        /**
         * Reads the values in exactly the order writeToParcel wrote them: the id flag and long,
         * eight strings, then the gallery list.
         */
        override fun createFromParcel(parcel: Parcel): NewsArticleResponse {
            return NewsArticleResponse(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

    }

    /**
     * Android looks up the static CREATOR field, so it must keep this name and the JvmField
     * annotation.
     */
    companion object {
        // Parcelable pieces...
        @JvmField
        val CREATOR = NewsArticleCreator()
    }

}
