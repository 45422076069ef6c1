/*
 * Holds one version of a submission's content (text, feedback, version, two time strings and its
 * attachments) and moves it between Android components through a Parcel. Every field defaults to
 * an empty string or an empty list. writeToParcel writes six strings, then the attachment count,
 * then each attachment. The CREATOR companion rebuilds the object by reading the parcel in that
 * same order, so any field added, removed or reordered must change both sides together.
 */
package com.branelor.app.submit_assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.attachment.ui.AttachmentUI

@Keep
data class ContentUI(
    val id: String = "",
    val content: String = "",
    val feedback: String = "",
    val version: String = "",
    val createdAt: String = "",
    val turnedAt: String = "",
    val attachments: List<AttachmentUI> = emptyList()
) : Parcelable {

    /**
     * A field written out of step with createFromParcel's reads makes every later value land in
     * the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        out.writeString(feedback)
        out.writeString(version)
        out.writeString(createdAt)
        out.writeString(turnedAt)
        // The count goes first so the reader knows how many parcelables follow; an empty list
        // writes 0 and no entries.
        out.writeInt(attachments.size)
        for (attachment in attachments) {
            out.writeParcelable(attachment, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ContentUI> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ContentUI {
            // The fields are non-nullable, so writeToParcel never writes a null string, and these
            // non-null assertions hold for parcels it produced.
            val id = parcel.readString()!!
            val content = parcel.readString()!!
            val feedback = parcel.readString()!!
            val version = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val turnedAt = parcel.readString()!!
            val size = parcel.readInt()
            // Entries are kept exactly as read, null ones included
            val list: ArrayList<AttachmentUI?> = ArrayList(size)
            for (i in 0 until size) {
                // ContentUI's class loader is passed so the AttachmentUI class can be found when
                // each entry is unparcelled.
                list.add(parcel.readParcelable(ContentUI::class.java.classLoader))
            }
            return ContentUI(
                id,
                content,
                feedback,
                version,
                createdAt,
                turnedAt,
                list as List<AttachmentUI>
            )
        }

        /**
         * Android asks for typed arrays of this size, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<ContentUI?> {
            return arrayOfNulls(size)
        }
    }
}
