/*
 * Holds a permission id and name from JSON and parcels them in a fixed order: id first, then name.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Permission(): Parcelable {

	@SerializedName("PermissionID")
	@Expose
	var PermissionID: Int? = null
	@SerializedName("PermissionName")
	@Expose
	var PermissionName: String? = null

	constructor(parcel: Parcel) : this() {
		// readValue combined with as? gives null both for a written null and for a stored value
		// that is not an Int.
		PermissionID = parcel.readValue(Int::class.java.classLoader) as? Int
		PermissionName = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(PermissionID)
		parcel.writeString(PermissionName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Permission> {
		override fun createFromParcel(parcel: Parcel): Permission {
			return Permission(parcel)
		}

		override fun newArray(size: Int): Array<Permission?> {
			return arrayOfNulls(size)
		}
	}


}
