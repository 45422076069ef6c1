/*
 * Holds a form's id, unique id, title, status and close date as strings, with hand-written
 * Parcelable support so it can be passed in Android Bundles.
 */
package form3

import android.os.Parcel
import android.os.Parcelable

data class FormUI(
    val id: String,
    val uniqueId: String,
    val title: String,
    val status: String,
    val closeDate: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written in this fixed order and createFromParcel reads them back in the same
        // order, so any field added or moved must change both.
        with(parcel) {
            writeString(id)
            writeString(uniqueId)
            writeString(title)
            writeString(status)
            writeString(closeDate)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormUI> {
            override fun createFromParcel(parcel: Parcel) = FormUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FormUI?> = arrayOfNulls(size)
        }
    }
}
