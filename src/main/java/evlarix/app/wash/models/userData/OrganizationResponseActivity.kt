/*
 * Carries one activity, its unit, and the ids of the sector and activity it belongs to. Gson maps
 * these from JSON keys, and the object is passed between components as a Parcel. The parcel
 * constructor and writeToParcel must keep the same field order: name, unit, sector id, activity
 * id.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrganizationResponseActivity(): Parcelable {

    @SerializedName("ActivityName")
    @Expose
    var ActivityName: String? = null
    @SerializedName("ActivityUnit")
    @Expose
    var ActivityUnit: String? = null

    @SerializedName("ResponseSectorId")
    @Expose
    var ResponseSectorId: Int? = null

    /**
     * Gson matches on the annotation string, not the property name, so this key must stay exactly
     * as the JSON sends it even if the property is renamed.
     */
    @SerializedName("ResponseActivitId")
    @Expose
    var ResponseActivitId: Int? = null



    constructor(parcel: Parcel) : this() {
        ActivityName = parcel.readString()
        ActivityUnit = parcel.readString()
        // Ids go through readValue and writeValue instead of readInt and writeInt so that a null
        // id survives the round trip.
        ResponseSectorId = parcel.readValue(Int::class.java.classLoader) as? Int
        ResponseActivitId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ActivityName)
        parcel.writeString(ActivityUnit)
        parcel.writeValue(ResponseSectorId)
        parcel.writeValue(ResponseActivitId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizationResponseActivity> {
        override fun createFromParcel(parcel: Parcel): OrganizationResponseActivity {
            return OrganizationResponseActivity(parcel)
        }

        override fun newArray(size: Int): Array<OrganizationResponseActivity?> {
            return arrayOfNulls(size)
        }
    }


}
