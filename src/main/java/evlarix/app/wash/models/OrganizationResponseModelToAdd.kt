/*
 * Carries an incident organization's action record, which Gson maps to and from JSON and Android
 * passes between components as a Parcelable. The secondary constructor and writeToParcel work as a
 * pair: the parcel holds the four integer ids and then the description, and both must keep that
 * order. CREATOR rebuilds instances through the Parcel constructor.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrganizationResponseModelToAdd() : Parcelable {

    @SerializedName("ID")
    @Expose
    var id: Int? = null

    @SerializedName("IncidentId")
    @Expose
    var incidentId: Int? = null

    @SerializedName("IncidentOrganizationId")
    @Expose
    var incidentOrganizationId: Int? = null

    @SerializedName("ActionId")
    @Expose
    var actionId: Int? = null

    @SerializedName("ActionDescription")
    @Expose
    var actionDescription: String? = null

    /**
     * Reads the values back in the order writeToParcel wrote them; readValue returns null for a
     * value written as null, so a missing id stays null instead of becoming zero.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        incidentId = parcel.readValue(Int::class.java.classLoader) as? Int
        incidentOrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
        actionId = parcel.readValue(Int::class.java.classLoader) as? Int
        actionDescription = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(incidentId)
        parcel.writeValue(incidentOrganizationId)
        parcel.writeValue(actionId)
        parcel.writeString(actionDescription)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizationResponseModelToAdd> {
        override fun createFromParcel(parcel: Parcel): OrganizationResponseModelToAdd {
            return OrganizationResponseModelToAdd(parcel)
        }

        override fun newArray(size: Int): Array<OrganizationResponseModelToAdd?> {
            return arrayOfNulls(size)
        }
    }

}
