/*
 * Holds an organization's id and name as Gson parses them from JSON, and lets the object pass
 * between Android components as a Parcel.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Organization(): Parcelable {

	@SerializedName("OrganizationId")
	@Expose
	var OrganizationId: Int? = null
	@SerializedName("OrganizationName")
	@Expose
	var OrganizationName: String? = null

	/**
	 * Reads the fields in the same order writeToParcel writes them. A null id comes back as null
	 * through readValue.
	 */
	constructor(parcel: Parcel) : this() {
		OrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
		OrganizationName = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(OrganizationId)
		parcel.writeString(OrganizationName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Organization> {
		override fun createFromParcel(parcel: Parcel): Organization {
			return Organization(parcel)
		}

		override fun newArray(size: Int): Array<Organization?> {
			return arrayOfNulls(size)
		}
	}


}
