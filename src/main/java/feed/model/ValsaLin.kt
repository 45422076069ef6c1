/*
 * Describes one feed item as a mutable data class and writes it to an Android Parcel by hand.
 * writeToParcel and ValsaLinCreator.createFromParcel must handle fields in the same order and with
 * the same encoding, since a Parcel is read back purely by position. CREATOR exposes the creator
 * so Android can rebuild items from a Parcel.
 */
package feed.model

import android.os.Parcel
import android.os.Parcelable
import livefeed.LiveFeedImageResponse
import kotlinx.parcelize.parcelableCreator

data class ValsaLin(
	var id: Long,
	var title: String,
	var content: String,
	var content_text: String,
	var status: String,
	var time_ago: String,
	var author: String,
	var author_avatar: String,
	var cover_image: String,
	var link: String,
	var source: String,
	var live_feed_images: List<LiveFeedImageResponse>?,
	var gallery_images: List<String>?,
	var image_large: String,
) : Parcelable {
	/**
	 * Builds a placeholder item with id 0, empty strings and empty image lists.
	 */
	constructor() : this(
		0,
		"",
		"",
		"",
		"",
		"",
		"null",
		"",
		"",
		"",
		"",
		emptyList(),
		emptyList(),
		"",
	)

	/**
	 * Writes the id, then the ten strings, the image list, the gallery list and the large image,
	 * in that order. Any change here needs the same change in createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id)
		out.writeString(title)
		out.writeString(content)
		out.writeString(content_text)
		out.writeString(status)
		out.writeString(time_ago)
		out.writeString(author)
		out.writeString(author_avatar)
		out.writeString(cover_image)
		out.writeString(link)
		out.writeString(source)

		// The image list is written as a presence flag and then, if present, a count and each
		// element. For example, null writes only 0, two images write 1, 2 and two records, and an
		// empty list writes 1, 0 and reads back empty rather than null.
		if (live_feed_images == null) out.writeInt(0) else {
			out.writeInt(1)
			live_feed_images!!.let {
				out.writeInt(it.size)
				for (i in it) i.writeToParcel(out, flags)
			}
		}

		// writeStringList accepts null, which createStringArrayList reads back as null.
		out.writeStringList(gallery_images)
		out.writeString(image_large)
	}

	class ValsaLinCreator : Parcelable.Creator<ValsaLin> {
		/**
		 * Reads values in the exact order writeToParcel wrote them. Each !! throws if a string
		 * field was written as null.
		 */
		override fun createFromParcel(parcel: Parcel) = ValsaLin(
			parcel.readLong(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			if (parcel.readInt() == 0) null else {
				// Reads the count first and then builds that many images with the parcelize
				// creator. This relies on each image's own writeToParcel producing the layout that
				// creator expects.
				List(parcel.readInt()) { parcelableCreator<LiveFeedImageResponse>().createFromParcel(parcel) }
			},
			parcel.createStringArrayList(),
			parcel.readString()!!,
		)

		override fun newArray(size: Int): Array<ValsaLin?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ValsaLin> =
			ValsaLinCreator()
	}
}
