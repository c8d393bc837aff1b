/*
 * Describes one response status of an incident: an id, a name, a numeric value and three flags,
 * which Gson reads from the JSON keys named in @SerializedName. It is Parcelable. writeToParcel
 * writes the six fields in declaration order and the Parcel constructor reads them back in that
 * same order, so adding a field means editing both.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IncidentResponseStatus() : Parcelable {
    @Expose
    @SerializedName("ResponseStatusId")
    var ResponseStatusId: Int? = null

    @Expose
    @SerializedName("ResponseStatusName")
    var ResponseStatusName: String? = null

    @Expose
    @SerializedName("ResponseStatusValue")
    var ResponseStatusValue: Double? = null

    @Expose
    @SerializedName("HasOrganizations")
    var HasOrganizations: Boolean? = null

    @Expose
    @SerializedName("IsDefault")
    var IsDefault: Int? = null

    @Expose
    @SerializedName("NewIncident")
    var NewIncident: Int? = null


    constructor(parcel: Parcel) : this() {
        ResponseStatusId = parcel.readValue(Int::class.java.classLoader) as? Int
        ResponseStatusName = parcel.readString()
        ResponseStatusValue = parcel.readValue(Double::class.java.classLoader) as? Double
        // Boolean goes through readValue as well, so an unset HasOrganizations comes back null
        // rather than false.
        HasOrganizations = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        IsDefault = parcel.readValue(Int::class.java.classLoader) as? Int
        NewIncident = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ResponseStatusId)
        parcel.writeString(ResponseStatusName)
        parcel.writeValue(ResponseStatusValue)
        // Same order as the constructor reads: id, name, value, then the three flags.
        parcel.writeValue(HasOrganizations)
        parcel.writeValue(IsDefault)
        parcel.writeValue(NewIncident)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentResponseStatus> {
        override fun createFromParcel(parcel: Parcel): IncidentResponseStatus {
            return IncidentResponseStatus(parcel)
        }

        override fun newArray(size: Int): Array<IncidentResponseStatus?> {
            return arrayOfNulls(size)
        }
    }
}
