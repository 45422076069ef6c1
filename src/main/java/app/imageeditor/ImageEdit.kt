/*
 * Holds one image in the editor: its source URI, web URL, description, selection state, position
 * and optional local file. It can be passed inside a Parcel.
 */
package app.imageeditor

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class ImageEdit(
    var uri: Uri,
    var imageWebUrl: String,
    var imageDescription: String,
    var selected: Boolean,
    var position: Int,
    var imageFile: File?
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them. A null URI or string throws
     * here because of !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ImageEdit::class.java.classLoader)!!, // Make non-nullable using !!
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readSerializable() as File?
    )

    /**
     * Prefers the local file's absolute path and falls back to imageWebUrl when imageFile is null.
     */
    val imageLocation: String?
        get() = imageFile?.absolutePath ?: imageWebUrl

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(imageWebUrl)
        parcel.writeString(imageDescription)
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(position)
        parcel.writeSerializable(imageFile) // Include serializable File object
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageEdit> {
        override fun createFromParcel(parcel: Parcel): ImageEdit {
            return ImageEdit(parcel)
        }

        override fun newArray(size: Int): Array<ImageEdit?> {
            return arrayOfNulls(size)
        }
    }
}
