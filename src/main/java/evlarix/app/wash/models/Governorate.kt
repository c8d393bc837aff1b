/*
 * Pairs a governorate id with its name, mapped from JSON by Gson and made Parcelable so it can be
 * passed in Intents or Bundles.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Governorate() : Parcelable {
    @Expose
    @SerializedName("GovernorateID")
    var GovernorateID: Int? = null

    @Expose
    @SerializedName("GovernorateName")
    var GovernorateName: String? = null

    constructor(
        parcel: Parcel
    ) : this() {
        // Reads in write order: first the id through readValue, so a null id survives, then the
        // name.
        GovernorateID = parcel.readValue(Int::class.java.classLoader) as? Int
        GovernorateName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(GovernorateID)
        parcel.writeString(GovernorateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion through the static CREATOR field to recreate instances.
     */
    companion object CREATOR : Parcelable.Creator<Governorate> {
        override fun createFromParcel(parcel: Parcel): Governorate {
            return Governorate(parcel)
        }

        override fun newArray(size: Int): Array<Governorate?> {
            return arrayOfNulls(size)
        }
    }


}
