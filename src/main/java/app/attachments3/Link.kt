package app.attachments3

import android.os.Parcel
import android.os.Parcelable

data class Link(
    val url: String
) : Parcelable {
    constructor() : this("")

    private class LinkCreator : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = LinkCreator()
    }
}
