/*
 * Holds one capacity record of nullable numbers and names, and lets Android pass it between
 * components as a Parcelable. writeToParcel puts the thirteen fields into a Parcel in one fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * both lists must always change together.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable

class Capacity() : Parcelable {
    var ActivityUnit: String? = null
    var AverageCost: Double? = null
    var CapacityTypeId: Int? = null
    var CapacityTypeName: String? = null
    var ID: Int? = null
    var OperationalCapacity: Double? = null
    var OrganizationId: Int? = null
    var OrganizationName: String? = null
    var ResponseTimeframe: Int? = null
    var StockCapacity: Double? = null
    var TargetBeneficiaries: Int? = null
    var TotalBudget: Int? = null
    var TotalCapacity: Double? = null

    /**
     * Reads fields in the exact order writeToParcel wrote them. Boxed numbers come back through
     * readValue, and as? turns a value of an unexpected type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        ActivityUnit = parcel.readString()
        AverageCost = parcel.readValue(Double::class.java.classLoader) as? Double
        CapacityTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        CapacityTypeName = parcel.readString()
        ID = parcel.readValue(Int::class.java.classLoader) as? Int
        OperationalCapacity = parcel.readValue(Double::class.java.classLoader) as? Double
        OrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
        OrganizationName = parcel.readString()
        ResponseTimeframe = parcel.readValue(Int::class.java.classLoader) as? Int
        StockCapacity = parcel.readValue(Double::class.java.classLoader) as? Double
        TargetBeneficiaries = parcel.readValue(Int::class.java.classLoader) as? Int
        TotalBudget = parcel.readValue(Int::class.java.classLoader) as? Int
        TotalCapacity = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    /**
     * writeValue stores a type tag before each number, so a null Double or Int comes back as null
     * rather than zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ActivityUnit)
        parcel.writeValue(AverageCost)
        parcel.writeValue(CapacityTypeId)
        parcel.writeString(CapacityTypeName)
        parcel.writeValue(ID)
        parcel.writeValue(OperationalCapacity)
        parcel.writeValue(OrganizationId)
        parcel.writeString(OrganizationName)
        parcel.writeValue(ResponseTimeframe)
        parcel.writeValue(StockCapacity)
        parcel.writeValue(TargetBeneficiaries)
        parcel.writeValue(TotalBudget)
        parcel.writeValue(TotalCapacity)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the static CREATOR field that Kotlin emits on Capacity,
     * and calls it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Capacity> {
        override fun createFromParcel(parcel: Parcel): Capacity {
            return Capacity(parcel)
        }

        /**
         * Returns an array of empty slots for the framework to fill when it reads arrays of
         * Capacity.
         */
        override fun newArray(size: Int): Array<Capacity?> {
            return arrayOfNulls(size)
        }
    }
}
