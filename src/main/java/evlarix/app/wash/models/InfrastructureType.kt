/*
 * Describes an infrastructure type: an id, an Int HasFacilities value, a name and a unit, mapped
 * from JSON keys by Gson. It is Parcelable. writeToParcel and the Parcel constructor handle the
 * four fields in the same order: the two Ints through writeValue and readValue, then the two
 * Strings.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InfrastructureType() : Parcelable {
    @Expose
    @SerializedName("InfrastructureTypeId")
    var InfrastructureTypeId: Int? = null

    /**
     * Typed Int rather than Boolean, so code that reads it must compare numbers.
     */
    @Expose
    @SerializedName("HasFacilities")
    var HasFacilities: Int? = null

    @Expose
    @SerializedName("InfrastructureTypeName")
    var InfrastructureTypeName: String? = null

    @Expose
    @SerializedName("InfrastructureUnit")
    var InfrastructureUnit: String? = null

    constructor(
        parcel: Parcel
    ) : this() {
        InfrastructureTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        HasFacilities = parcel.readValue(Int::class.java.classLoader) as? Int
        InfrastructureTypeName = parcel.readString()
        InfrastructureUnit = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(InfrastructureTypeId)
        parcel.writeValue(HasFacilities)
        parcel.writeString(InfrastructureTypeName)
        parcel.writeString(InfrastructureUnit)
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfrastructureType> {
        override fun createFromParcel(parcel: Parcel): InfrastructureType {
            return InfrastructureType(parcel)
        }

        /**
         * Array of null slots that the framework fills when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<InfrastructureType?> {
            return arrayOfNulls(size)
        }
    }
}
