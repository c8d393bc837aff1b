/*
 * Holds an incident status id, its name and whether it counts as finished. Gson fills it, and it
 * passes between Android components as a Parcelable whose write and read order must stay in step.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IncidentStatus() : Parcelable {
    @Expose
    @SerializedName("StatusId")
    var StatusId: Int? = null

    @Expose
    @SerializedName("StatusName")
    var StatusName: String? = null

    @Expose
    @SerializedName("IsFinshed")
    var IsFinshed: Boolean? = null

    constructor(parcel: Parcel) : this() {
        StatusId = parcel.readValue(Int::class.java.classLoader) as? Int
        StatusName = parcel.readString()
        // A null flag written by writeValue reads back as null, not false.
        IsFinshed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(StatusId)
        parcel.writeString(StatusName)
        parcel.writeValue(IsFinshed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentStatus> {
        override fun createFromParcel(parcel: Parcel): IncidentStatus {
            return IncidentStatus(parcel)
        }

        override fun newArray(size: Int): Array<IncidentStatus?> {
            return arrayOfNulls(size)
        }
    }

}
