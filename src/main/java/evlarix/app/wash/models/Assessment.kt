package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable
import evlarix.app.wash.models.userData.RequestedItem

/**
 * Passed between components as a Parcelable. The field order in the Parcel constructor must
 * exactly match writeToParcel, or every later field reads the wrong data.
 */
class Assessment() : Parcelable {
    var AffectedPopulation: Int? = null
    var AffectedQuantity: Double? = null
    var AffectedUnit: String? = null
    var CanDelete: Int? = null
    var CanResponse: Int? = null
    var Comment: String? = null
    var CreatedAt: String? = null
    var CreatedAtNew: String? = null
    var EstimatedBudget: Int? = null
    var FacilityId: Int? = null
    var FacilityName: String? = null
    var GovernorateName: String? = null
    var GovernorateID: Int? = null
    var Id: Int? = null
    var IncidentOrganizationId: Int? = null
    var IncidentCode: String? = null
    var IncidentDate: String? = null
    var IncidentDateNew: String? = null
    var IncidentDescription: String? = null
    var InfrastructureTypeId: Int? = null
    var InfrastructureTypeName: String? = null
    var IsFinshed: Boolean? = null
    /**
     * Defaults to "0.0" rather than null so unset coordinates still parse as numbers. A parcel may
     * still restore null here.
     */
    var Lat: String? = "0.0"
    var Long: String? = "0.0"
    var MuniName: String? = null
    var MunicipalId: Int? = null
    var OrganizationCount: Int? = null
    var ResponseDescription: String? = null
    /**
     * -1 is the default when no response status is set. A parcel may still restore null here.
     */
    var ResponseStatusID: Int? = -1
    var ResponseStatusName: String? = null
    var ResponseOrganizationId: Int? = null
    /**
     * Non-null with default 20. It is the only field written with writeInt, so it cannot carry
     * null.
     */
    var SeverityId: Int = 20
    var SeverityName: String? = null
    var StatusId: Int? = null
    var StatusName: String? = null
    var UpdatedAtNew: String? = null
    var UserFullName: String? = null
    /**
     * Starts as an empty list. createTypedArrayList may give null back if null was written.
     */
    var RequestedItems: List<RequestedItem>? = arrayListOf()

    /**
     * Nullable numbers and booleans are read with readValue, which restores a type tag and so
     * keeps null distinct from 0 or false.
     */
    constructor(parcel: Parcel) : this() {
        AffectedPopulation = parcel.readValue(Int::class.java.classLoader) as? Int
        AffectedQuantity = parcel.readValue(Double::class.java.classLoader) as? Double
        AffectedUnit = parcel.readString()
        CanDelete = parcel.readValue(Int::class.java.classLoader) as? Int
        CanResponse = parcel.readValue(Int::class.java.classLoader) as? Int
        Comment = parcel.readString()
        CreatedAt = parcel.readString()
        CreatedAtNew = parcel.readString()
        EstimatedBudget = parcel.readValue(Int::class.java.classLoader) as? Int
        FacilityId = parcel.readValue(Int::class.java.classLoader) as? Int
        FacilityName = parcel.readString()
        GovernorateName = parcel.readString()
        GovernorateID = parcel.readValue(Int::class.java.classLoader) as? Int
        Id = parcel.readValue(Int::class.java.classLoader) as? Int
        IncidentOrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
        IncidentCode = parcel.readString()
        IncidentDate = parcel.readString()
        IncidentDateNew = parcel.readString()
        IncidentDescription = parcel.readString()
        InfrastructureTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        InfrastructureTypeName = parcel.readString()
        IsFinshed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        Lat = parcel.readString()
        Long = parcel.readString()
        MuniName = parcel.readString()
        MunicipalId = parcel.readValue(Int::class.java.classLoader) as? Int
        OrganizationCount = parcel.readValue(Int::class.java.classLoader) as? Int
        ResponseDescription = parcel.readString()
        ResponseStatusID = parcel.readValue(Int::class.java.classLoader) as? Int
        ResponseStatusName = parcel.readString()
        ResponseOrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
        SeverityId = parcel.readInt()
        SeverityName = parcel.readString()
        StatusId = parcel.readValue(Int::class.java.classLoader) as? Int
        StatusName = parcel.readString()
        UpdatedAtNew = parcel.readString()
        UserFullName = parcel.readString()
        // RequestedItem.CREATOR must match how writeTypedList wrote each element.
        RequestedItems = parcel.createTypedArrayList(RequestedItem.CREATOR)
    }



    /**
     * Each write here pairs with the read at the same position in the Parcel constructor. Add,
     * remove or reorder fields in both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(AffectedPopulation)
        parcel.writeValue(AffectedQuantity)
        parcel.writeString(AffectedUnit)
        parcel.writeValue(CanDelete)
        parcel.writeValue(CanResponse)
        parcel.writeString(Comment)
        parcel.writeString(CreatedAt)
        parcel.writeString(CreatedAtNew)
        parcel.writeValue(EstimatedBudget)
        parcel.writeValue(FacilityId)
        parcel.writeString(FacilityName)
        parcel.writeString(GovernorateName)
        parcel.writeValue(GovernorateID)
        parcel.writeValue(Id)
        parcel.writeValue(IncidentOrganizationId)
        parcel.writeString(IncidentCode)
        parcel.writeString(IncidentDate)
        parcel.writeString(IncidentDateNew)
        parcel.writeString(IncidentDescription)
        parcel.writeValue(InfrastructureTypeId)
        parcel.writeString(InfrastructureTypeName)
        parcel.writeValue(IsFinshed)
        parcel.writeString(Lat)
        parcel.writeString(Long)
        parcel.writeString(MuniName)
        parcel.writeValue(MunicipalId)
        parcel.writeValue(OrganizationCount)
        parcel.writeString(ResponseDescription)
        parcel.writeValue(ResponseStatusID)
        parcel.writeString(ResponseStatusName)
        parcel.writeValue(ResponseOrganizationId)
        // writeInt here must pair with readInt. Switching only one side to writeValue/readValue
        // shifts every later field.
        parcel.writeInt(SeverityId)
        parcel.writeString(SeverityName)
        parcel.writeValue(StatusId)
        parcel.writeString(StatusName)
        parcel.writeString(UpdatedAtNew)
        parcel.writeString(UserFullName)
        parcel.writeTypedList(RequestedItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework can find the Parcelable factory as a static
     * field.
     */
    companion object CREATOR : Parcelable.Creator<Assessment> {
        override fun createFromParcel(parcel: Parcel): Assessment {
            return Assessment(parcel)
        }

        override fun newArray(size: Int): Array<Assessment?> {
            return arrayOfNulls(size)
        }
    }


}
