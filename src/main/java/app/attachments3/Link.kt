/*
 * A link attachment that holds only its URL and is made Parcelable by hand. writeToParcel writes
 * the url as one string, and LinkCreator reads it back in that order.
 */
package app.attachments3

import android.os.Parcel
import android.os.Parcelable

data class LinkAttachment(
    val url: String
) : Parcelable {
    constructor() : this("")

    private class LinkCreator : Parcelable.Creator<LinkAttachment> {
        override fun createFromParcel(parcel: Parcel): LinkAttachment {
            // The !! throws if the parcel holds a null string. writeToParcel writes url, which is
            // non-null.
            return LinkAttachment(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LinkAttachment?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAttachment> = LinkCreator()
    }
}
