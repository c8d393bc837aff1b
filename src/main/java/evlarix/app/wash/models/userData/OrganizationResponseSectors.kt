/*
 * Pairs a response sector's name with its id, mapped from JSON by Gson and sent between components
 * as a Parcel. UserData carries a list of these objects.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrganizationResponseSectors(): Parcelable {

    @SerializedName("ResponseSectorName")
    @Expose
    var ResponseSectorName: String? = null
    @SerializedName("ResponseSectorId")
    @Expose
    var ResponseSectorId: Int? = null



    /**
     * The read order, name then id, must mirror writeToParcel. Swapping either side would misalign
     * every later read from the same parcel.
     */
    constructor(parcel: Parcel) : this() {
        ResponseSectorName = parcel.readString()
        ResponseSectorId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ResponseSectorName)
        parcel.writeValue(ResponseSectorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizationResponseSectors> {
        override fun createFromParcel(parcel: Parcel): OrganizationResponseSectors {
            return OrganizationResponseSectors(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill with unparcelled elements.
         */
        override fun newArray(size: Int): Array<OrganizationResponseSectors?> {
            return arrayOfNulls(size)
        }
    }


}
