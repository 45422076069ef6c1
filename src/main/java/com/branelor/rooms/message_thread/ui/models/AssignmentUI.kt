/*
 * Holds an assignment's id and title for the UI and parcels them by hand. Both are written in a
 * fixed order, id then title, and the creator reads them back in that same order. CREATOR is the
 * static field Android looks up to rebuild instances.
 */
package com.branelor.rooms.message_thread.ui.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AssignmentUI(
    val id: String,
    val title: String = "Assignment Title",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    class AssignmentUICreator : Parcelable.Creator<AssignmentUI> {
        override fun createFromParcel(parcel: Parcel): AssignmentUI {
            // The !! operators throw if a string was written as null.
            return AssignmentUI(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AssignmentUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssignmentUI> = AssignmentUICreator()
    }
}
