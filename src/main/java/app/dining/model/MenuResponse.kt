/*
 * Holds one dining menu entry mapped by Gson, with every field nullable, and makes it Parcelable
 * so it can travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel must stay in
 * step, with the same fields in the same order, so a new field goes at the same position in both.
 */
package app.dining.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuResponse (
    @SerializedName("id")
    val id: Long? = 0L,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("breakfast")
    val breakfast: String? = null,
    @SerializedName("lunch")
    val lunch: String? = null,
    @SerializedName("dinner")
    val dinner: String? = null,
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("month")
    val month: String? = null,

    @SerializedName("dayOfWeek")
    val dayOfWeek: String? = null,

    @SerializedName("dayOfMonth")
    val dayOfMonth: String? = null
    ): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel has no nullable long, so a flag int goes first: 0 means null, 1 means a long
        // follows; id 42 writes 1 then 42.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }

        out.writeString(name)
        out.writeString(breakfast)
        out.writeString(lunch)
        out.writeString(dinner)
        out.writeString(date)
        out.writeString(month)
        out.writeString(dayOfWeek)
        out.writeString(dayOfMonth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuResponse> {
        override fun createFromParcel(parcel: Parcel): MenuResponse {
            // Reads in exact write order; the long is read only when the leading flag is non-zero,
            // otherwise the id is null.
            return MenuResponse(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MenuResponse?> {
            return arrayOfNulls(size)
        }
    }
}
