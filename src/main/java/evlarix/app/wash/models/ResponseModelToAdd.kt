/*
 * Describes an incident action together with its attached organization ids, which Gson maps to and
 * from JSON and Android passes between components as a Parcelable. Gson fills all five properties,
 * but the parcel round trip carries only id, incidentId, actionId and actionDescription, written
 * and read in that order.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseModelToAdd() : Parcelable {
    @SerializedName("OrganizationList")
    @Expose
    var OrganizationList: ArrayList<Int>? = null

    @SerializedName("ID")
    @Expose
    var id: Int? = null

    @SerializedName("IncidentId")
    @Expose
    var incidentId: Int? = null

    @SerializedName("ActionId")
    @Expose
    var actionId: Int? = null

    @SerializedName("ActionDescription")
    @Expose
    var actionDescription: String? = null

    /**
     * OrganizationList is not read here, so an unparceled copy has it as null; the read order must
     * match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        incidentId = parcel.readValue(Int::class.java.classLoader) as? Int
        actionId = parcel.readValue(Int::class.java.classLoader) as? Int
        actionDescription = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(incidentId)
        parcel.writeValue(actionId)
        parcel.writeString(actionDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseModelToAdd> {
        override fun createFromParcel(parcel: Parcel): ResponseModelToAdd {
            return ResponseModelToAdd(parcel)
        }

        override fun newArray(size: Int): Array<ResponseModelToAdd?> {
            return arrayOfNulls(size)
        }
    }

}
