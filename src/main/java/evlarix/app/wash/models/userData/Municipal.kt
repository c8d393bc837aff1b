/*
 * Gson-mapped municipality record that is also a Parcelable. Gson fills its five exposed fields.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them. That
 * order is governorate id, municipal id, name, longitude, latitude.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Municipal() : Parcelable {
    @SerializedName("GovernorateID")
    @Expose
    var GovernorateID: Int? = null
    @SerializedName("MunicipalId")
    @Expose
    var MunicipalId: Int? = null
    @SerializedName("MunicipalName")
    @Expose
    var MunicipalName: String? = null
    /**
     * Longitude comes before Latitude here, and the parcel order follows the same sequence.
     */
    @SerializedName("Longitude")
    @Expose
    var Longitude: String? = null
    @SerializedName("Latitude")
    @Expose
    var Latitude: String? = null

    /**
     * Reads must stay in step with writeToParcel; swapping Longitude and Latitude on only one side
     * would silently exchange the coordinates.
     */
    constructor(parcel: Parcel) : this() {
        GovernorateID = parcel.readValue(Int::class.java.classLoader) as? Int
        MunicipalId = parcel.readValue(Int::class.java.classLoader) as? Int
        MunicipalName = parcel.readString()
        Longitude = parcel.readString()
        Latitude = parcel.readString()
    }

    /**
     * Nullable Ints go through writeValue so a missing id survives the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(GovernorateID)
        parcel.writeValue(MunicipalId)
        parcel.writeString(MunicipalName)
        parcel.writeString(Longitude)
        parcel.writeString(Latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Municipal> {
        override fun createFromParcel(parcel: Parcel): Municipal {
            return Municipal(parcel)
        }

        override fun newArray(size: Int): Array<Municipal?> {
            return arrayOfNulls(size)
        }
    }


}
