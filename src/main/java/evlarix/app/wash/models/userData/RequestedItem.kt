/*
 * Holds an item's name, quantity and unit, and parcels them in that order. Unlike the other models
 * here, it has no Gson annotations.
 */
package evlarix.app.wash.models.userData

import android.os.Parcel
import android.os.Parcelable

class RequestedItem(): Parcelable {

	var ItemName: String?= ""
	/**
	 * Quantity defaults to 0 but is written with writeValue, so a null assigned later stays null
	 * after unparcelling.
	 */
	var ItemQty: Int?= 0
    var ItemUnit: String?= ""


	constructor(parcel: Parcel) : this() {
        ItemName = parcel.readString()
        ItemQty = parcel.readValue(Int::class.java.classLoader) as? Int
        ItemUnit = parcel.readString()
	}



	override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ItemName)
        parcel.writeValue(ItemQty)
        parcel.writeString(ItemUnit)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RequestedItem> {
		override fun createFromParcel(parcel: Parcel): RequestedItem {
			return RequestedItem(parcel)
		}

		override fun newArray(size: Int): Array<RequestedItem?> {
			return arrayOfNulls(size)
		}
	}


}
