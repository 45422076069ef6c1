package app.dining.model

import android.os.Parcel
import android.os.Parcelable
import em.b_2

data class MenuResponse (
    @b_2("id")
    val id: Long? = 0L,
    @b_2("name")
    val name: String? = null,
    @b_2("breakfast")
    val breakfast: String? = null,
    @b_2("lunch")
    val lunch: String? = null,
    @b_2("dinner")
    val dinner: String? = null,
    @b_2("date")
    val date: String? = null,

    @b_2("month")
    val month: String? = null,

    @b_2("dayOfWeek")
    val dayOfWeek: String? = null,

    @b_2("dayOfMonth")
    val dayOfMonth: String? = null
    ): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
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
