/*
 * Carries one form's fields through a Parcel so a FormV2 can be passed between Android components.
 * writeToParcel writes the five strings in declaration order, and CREATOR reads them back in that
 * same order.
 */
package com.branelor.media.forms_v2.provider.domain.models

import android.os.Parcel
import android.os.Parcelable

/** A form v2 as listed for the school: opened by its id, shown by name, status and close date. */
data class FormV2(
    val id: String,
    val uniqueId: String? = null,
    val name: String? = null,
    val status: String? = null,
    val closeDate: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(closeDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormV2> {
            // Each read must mirror the write order in writeToParcel. A null id read back becomes
            // an empty string, because id is not nullable.
            override fun createFromParcel(parcel: Parcel) = FormV2(
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<FormV2?> = arrayOfNulls(size)
        }
    }
}
