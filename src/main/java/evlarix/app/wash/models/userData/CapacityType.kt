/*
 * Gson-mapped capacity record that can also travel between Android components as a Parcelable.
 * Gson fills the four exposed fields through the empty constructor. writeToParcel flattens them in
 * a fixed order. CREATOR rebuilds an instance through the Parcel constructor, which reads the
 * fields back in that same order.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CapacityType() : Parcelable {

    @SerializedName("ActivityUnit")
    @Expose
    var ActivityUnit: String? = null

    @SerializedName("CapacityDescription")
    @Expose
    var CapacityDescription: String? = null

    @SerializedName("CapacityTypeId")
    @Expose
    var CapacityTypeId: Int? = null

    @SerializedName("CapacityTypeName")
    @Expose
    var CapacityTypeName: String? = null

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel has no field names and any
     * mismatch shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        ActivityUnit = parcel.readString()
        CapacityDescription = parcel.readString()
        // writeValue records a null marker, so a null id comes back as null; as? also yields null
        // instead of throwing.
        CapacityTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        CapacityTypeName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ActivityUnit)
        parcel.writeString(CapacityDescription)
        parcel.writeValue(CapacityTypeId)
        parcel.writeString(CapacityTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CapacityType> {
        override fun createFromParcel(parcel: Parcel): CapacityType {
            return CapacityType(parcel)
        }

        override fun newArray(size: Int): Array<CapacityType?> {
            return arrayOfNulls(size)
        }
    }
}
