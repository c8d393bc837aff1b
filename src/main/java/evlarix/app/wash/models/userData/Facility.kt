/*
 * Gson-mapped facility record that doubles as a Parcelable for passing between Android screens.
 * Gson fills the ten exposed fields through the empty constructor. writeToParcel flattens them in
 * declaration order, mixing writeValue for nullable Ints and writeString for text. The Parcel
 * constructor reads them back in that same order, and CREATOR calls it.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Facility() : Parcelable {

    @SerializedName("FacilityID")
    @Expose
    var FacilityID: Int? = null

    @SerializedName("FacilityName")
    @Expose
    var FacilityName: String? = null

    @SerializedName("InfrastructureTypeID")
    @Expose
    var InfrastructureTypeID: Int? = null

    @SerializedName("GovernorateID")
    @Expose
    var GovernorateID: Int? = null

    @SerializedName("InfrastructureTypeName")
    @Expose
    var InfrastructureTypeName: String? = null

    /**
     * Coordinates are kept as strings from the JSON, so callers must parse them before any numeric
     * use.
     */
    @SerializedName("Latitude")
    @Expose
    var Latitude: String? = null

    @SerializedName("Longitude")
    @Expose
    var Longitude: String? = null

    @SerializedName("MunicipalBoundarieID")
    @Expose
    var MunicipalBoundarieID: Int? = null

    @SerializedName("MunicipalName")
    @Expose
    var MunicipalName: String? = null

    @SerializedName("Population")
    @Expose
    var Population: Int? = null

    /**
     * Each read mirrors the matching line in writeToParcel; adding or reordering a field means
     * changing both places in step, or every following value is misread.
     */
    constructor(parcel: Parcel) : this() {
        // readValue with the Int class loader returns the boxed Integer or null; the safe cast
        // keeps a null id null.
        FacilityID = parcel.readValue(Int::class.java.classLoader) as? Int
        FacilityName = parcel.readString()
        InfrastructureTypeID = parcel.readValue(Int::class.java.classLoader) as? Int
        GovernorateID = parcel.readValue(Int::class.java.classLoader) as? Int
        InfrastructureTypeName = parcel.readString()
        Latitude = parcel.readString()
        Longitude = parcel.readString()
        MunicipalBoundarieID = parcel.readValue(Int::class.java.classLoader) as? Int
        MunicipalName = parcel.readString()
        Population = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Nullable Ints use writeValue, which tags the type and allows null; writeInt could not store
     * a null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(FacilityID)
        parcel.writeString(FacilityName)
        parcel.writeValue(InfrastructureTypeID)
        parcel.writeValue(GovernorateID)
        parcel.writeString(InfrastructureTypeName)
        parcel.writeString(Latitude)
        parcel.writeString(Longitude)
        parcel.writeValue(MunicipalBoundarieID)
        parcel.writeString(MunicipalName)
        parcel.writeValue(Population)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: Parcel): Facility {
            return Facility(parcel)
        }

        /**
         * Used by the framework to size arrays of this type; entries start as null.
         */
        override fun newArray(size: Int): Array<Facility?> {
            return arrayOfNulls(size)
        }
    }
}
