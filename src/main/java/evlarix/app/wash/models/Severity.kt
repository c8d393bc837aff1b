/*
 * Holds a severity's id and name as Gson reads them from JSON, and lets Android pass the object
 * between components by writing it to a Parcel and reading it back.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Severity() : Parcelable {

    @SerializedName("SeverityId")
    @Expose
    var SeverityId: Int? = null

    @SerializedName("SeverityName")
    @Expose
    var SeverityName: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads fields in the same order writeToParcel writes them, and readValue keeps a null id
        // as null.
        SeverityId = parcel.readValue(Int::class.java.classLoader) as? Int
        SeverityName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(SeverityId)
        parcel.writeString(SeverityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild Severity instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Severity> {
        override fun createFromParcel(parcel: Parcel): Severity {
            return Severity(parcel)
        }

        override fun newArray(size: Int): Array<Severity?> {
            return arrayOfNulls(size)
        }
    }
}
