/*
 * Holds a message flag's status, id, reporter, resolution time and resolution type, and parcels
 * them by hand. writeToParcel writes two strings, then the reporter's own fields inline, then two
 * more strings. The creator reads them back in exactly that order, so a change on one side needs
 * the same change on the other.
 */
package com.branelor.rooms.message_thread.ui.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class FlagDetailsUI(
    val status: String = "",
    val messageFlagId: String = "",
    val reportedBy: ReporterUI = ReporterUI(),
    val resolvedAt: String = "",
    val resolutionType: String = "",
) : Parcelable {
    /**
     * A return of 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(messageFlagId)
        // The reporter writes its fields straight into this parcel with no marker or length, so
        // they occupy this position in the stream.
        reportedBy.writeToParcel(parcel, flags)
        parcel.writeString(resolvedAt)
        parcel.writeString(resolutionType)
    }

    class FlagDetailsUICreator : Parcelable.Creator<FlagDetailsUI> {
        override fun createFromParcel(parcel: Parcel): FlagDetailsUI {
            return FlagDetailsUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<ReporterUI>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FlagDetailsUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagDetailsUI> = FlagDetailsUICreator()
    }
}
