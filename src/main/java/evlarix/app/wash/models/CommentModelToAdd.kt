/*
 * Carries a comment to be added to an incident. Gson maps its three nullable fields by the names
 * in @SerializedName, and Parcelable support lets it travel between Android components. CREATOR
 * hands a Parcel to the Parcel constructor, which rebuilds what writeToParcel wrote.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentModelToAdd() : Parcelable {
    @Expose
    @SerializedName("Id")
    var Id: Int? = null

    @Expose
    @SerializedName("IncidentId")
    var IncidentId: Int? = null

    @Expose
    @SerializedName("CommentDescription")
    var CommentDescription: String? = null

    /**
     * Field order here must match writeToParcel: Id, IncidentId, then CommentDescription.
     */
    constructor(
        parcel: Parcel
    ) : this() {
        Id = parcel.readValue(Int::class.java.classLoader) as? Int
        IncidentId = parcel.readValue(Int::class.java.classLoader) as? Int
        // readString gives back null when writeString was given null, so an empty description
        // stays distinct from a missing one.
        CommentDescription = parcel.readString()
    }

    /**
     * Id and IncidentId go through writeValue so a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(Id)
        parcel.writeValue(IncidentId)
        parcel.writeString(CommentDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentModelToAdd> {
        override fun createFromParcel(parcel: Parcel): CommentModelToAdd {
            return CommentModelToAdd(parcel)
        }

        override fun newArray(size: Int): Array<CommentModelToAdd?> {
            return arrayOfNulls(size)
        }
    }
}
