/*
 * Holds one attachment as the UI shows it, derives its file type and display category from the
 * MIME string when built, and flattens itself into an Android Parcel. Writing and reading must
 * keep the same field order.
 */
package app.attachment.ui

import android.os.Parcel
import android.os.Parcelable

data class AttachmentUI(
    val id: String = "",
    var fileName: String = "",
    val url: String = "",
    val mimeType: String = "",
    val fileSize: String = "",
    val createdAt: String = "",
    val isFlagged: Boolean = false,
) : Parcelable {
    val flagged: Boolean get() = isFlagged
    /**
     * Declared in the class body, so it and category are left out of equals, hashCode and
     * toString. The copy function still recomputes both from the new mimeType.
     */
    val fileType: FileType = if (mimeType.isNotEmpty()) FileType.fromMimeType(mimeType) else FileType.UNDEFINED
    val category: AttachmentCategory =
        when (fileType) {
            FileType.IMAGE -> AttachmentCategory.VISUAL
            FileType.LINK  -> AttachmentCategory.LINK
            else -> AttachmentCategory.DATA
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string fails the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(fileName)
        out.writeString(url)
        out.writeString(mimeType)
        out.writeString(fileSize)
        out.writeString(createdAt)
        out.writeInt(if (isFlagged) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentUI> {
        override fun createFromParcel(parcel: Parcel): AttachmentUI {
            return AttachmentUI(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentUI?> {
            return arrayOfNulls(size)
        }
    }
}
