/*
 * Models an assessment record that Gson fills from JSON and that Android can pass through a
 * Parcel. Each annotated property takes the JSON key named in @SerializedName, while unannotated
 * ones are matched by their own field names. The Parcel constructor rebuilds an instance by
 * reading every property in exactly the order writeToParcel writes it, and the CREATOR companion
 * calls that constructor. Defaults set in the declarations hold only until Gson or the Parcel
 * constructor overwrites them.
 */
package evlarix.app.wash.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import evlarix.app.wash.models.userData.RequestedItem

class Assessment() : Parcelable {
    @SerializedName("AffectedPopulation") var affectedPopulation: Int? = null
    @SerializedName("AffectedQuantity") var affectedQuantity: Double? = null
    @SerializedName("AffectedUnit") var affectedUnit: String? = null
    @SerializedName("CanDelete") var canDelete: Int? = null
    @SerializedName("CanResponse") var canResponse: Int? = null
    @SerializedName("Comment") var comment: String? = null
    /**
     * No annotation, so Gson matches the JSON key CreatedAt exactly as the property is spelled;
     * the same holds for the other capitalized properties.
     */
    var CreatedAt: String? = null
    @SerializedName("CreatedAtNew") var createdAtNew: String? = null
    @SerializedName("EstimatedBudget") var estimatedBudget: Int? = null
    @SerializedName("FacilityId") var facilityId: Int? = null
    @SerializedName("FacilityName") var facilityName: String? = null
    @SerializedName("GovernorateName") var governorateName: String? = null
    var GovernorateID: Int? = null
    @SerializedName("Id") var id: Int? = null
    @SerializedName("IncidentOrganizationId") var incidentOrganizationId: Int? = null
    @SerializedName("IncidentCode") var incidentCode: String? = null
    @SerializedName("IncidentDate") var incidentDate: String? = null
    var IncidentDateNew: String? = null
    @SerializedName("IncidentDescription") var incidentDescription: String? = null
    @SerializedName("InfrastructureTypeId") var infrastructureTypeId: Int? = null
    @SerializedName("InfrastructureTypeName") var infrastructureTypeName: String? = null
    var IsFinshed: Boolean? = null
    /**
     * Coordinates are kept as strings starting at "0.0"; the Parcel constructor replaces this with
     * whatever was written, null included.
     */
    @SerializedName("Lat") var lat: String? = "0.0"
    @SerializedName("Long") var long: String? = "0.0"
    @SerializedName("MuniName") var muniName: String? = null
    @SerializedName("MunicipalId") var municipalId: Int? = null
    var OrganizationCount: Int? = null
    @SerializedName("ResponseDescription") var responseDescription: String? = null
    /**
     * Starts at -1 rather than null; since it travels through writeValue and readValue, a null set
     * later comes back from a parcel as null.
     */
    @SerializedName("ResponseStatusID") var responseStatusID: Int? = -1
    @SerializedName("ResponseStatusName") var responseStatusName: String? = null
    @SerializedName("ResponseOrganizationId") var responseOrganizationId: Int? = null
    /**
     * Non-null Int defaulting to 20, so it is written with writeInt and read with readInt, which
     * carry no null marker.
     */
    @SerializedName("SeverityId") var severityId: Int = 20
    @SerializedName("SeverityName") var severityName: String? = null
    var StatusId: Int? = null
    var StatusName: String? = null
    var UpdatedAtNew: String? = null
    @SerializedName("UserFullName") var userFullName: String? = null
    /**
     * Starts as an empty list; if it is null when written, createTypedArrayList later yields null,
     * not an empty list.
     */
    @SerializedName("RequestedItems") var requestedItems: List<RequestedItem>? = arrayListOf()

    /**
     * Reads must mirror writeToParcel field for field: readValue pairs with writeValue, readString
     * with writeString, readInt with writeInt. Moving or dropping one read shifts every later
     * field, e.g. skipping comment would put CreatedAt's string into comment.
     */
    constructor(parcel: Parcel) : this() {
        // as? turns a value of any other type into null instead of throwing.
        affectedPopulation = parcel.readValue(Int::class.java.classLoader) as? Int
        affectedQuantity = parcel.readValue(Double::class.java.classLoader) as? Double
        affectedUnit = parcel.readString()
        canDelete = parcel.readValue(Int::class.java.classLoader) as? Int
        canResponse = parcel.readValue(Int::class.java.classLoader) as? Int
        comment = parcel.readString()
        CreatedAt = parcel.readString()
        createdAtNew = parcel.readString()
        estimatedBudget = parcel.readValue(Int::class.java.classLoader) as? Int
        facilityId = parcel.readValue(Int::class.java.classLoader) as? Int
        facilityName = parcel.readString()
        governorateName = parcel.readString()
        GovernorateID = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        incidentOrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
        incidentCode = parcel.readString()
        incidentDate = parcel.readString()
        IncidentDateNew = parcel.readString()
        incidentDescription = parcel.readString()
        infrastructureTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        infrastructureTypeName = parcel.readString()
        // Boolean values go through writeValue and readValue, so null, true and false all come
        // back as written.
        IsFinshed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        lat = parcel.readString()
        long = parcel.readString()
        muniName = parcel.readString()
        municipalId = parcel.readValue(Int::class.java.classLoader) as? Int
        OrganizationCount = parcel.readValue(Int::class.java.classLoader) as? Int
        responseDescription = parcel.readString()
        responseStatusID = parcel.readValue(Int::class.java.classLoader) as? Int
        responseStatusName = parcel.readString()
        responseOrganizationId = parcel.readValue(Int::class.java.classLoader) as? Int
        severityId = parcel.readInt()
        severityName = parcel.readString()
        StatusId = parcel.readValue(Int::class.java.classLoader) as? Int
        StatusName = parcel.readString()
        UpdatedAtNew = parcel.readString()
        userFullName = parcel.readString()
        // Last read, relying on RequestedItem.CREATOR to rebuild each element written by
        // writeTypedList.
        requestedItems = parcel.createTypedArrayList(RequestedItem.CREATOR)
    }



    /**
     * flags is unused; the order below defines the parcel layout the Parcel constructor reads
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(affectedPopulation)
        parcel.writeValue(affectedQuantity)
        parcel.writeString(affectedUnit)
        parcel.writeValue(canDelete)
        parcel.writeValue(canResponse)
        parcel.writeString(comment)
        parcel.writeString(CreatedAt)
        parcel.writeString(createdAtNew)
        parcel.writeValue(estimatedBudget)
        parcel.writeValue(facilityId)
        parcel.writeString(facilityName)
        parcel.writeString(governorateName)
        parcel.writeValue(GovernorateID)
        parcel.writeValue(id)
        parcel.writeValue(incidentOrganizationId)
        parcel.writeString(incidentCode)
        parcel.writeString(incidentDate)
        parcel.writeString(IncidentDateNew)
        parcel.writeString(incidentDescription)
        parcel.writeValue(infrastructureTypeId)
        parcel.writeString(infrastructureTypeName)
        parcel.writeValue(IsFinshed)
        parcel.writeString(lat)
        parcel.writeString(long)
        parcel.writeString(muniName)
        parcel.writeValue(municipalId)
        parcel.writeValue(OrganizationCount)
        parcel.writeString(responseDescription)
        parcel.writeValue(responseStatusID)
        parcel.writeString(responseStatusName)
        parcel.writeValue(responseOrganizationId)
        // writeInt needs a non-null Int, which severityId's declared type guarantees.
        parcel.writeInt(severityId)
        parcel.writeString(severityName)
        parcel.writeValue(StatusId)
        parcel.writeString(StatusName)
        parcel.writeString(UpdatedAtNew)
        parcel.writeString(userFullName)
        parcel.writeTypedList(requestedItems)
    }

    /**
     * 0 marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Assessment> {
        override fun createFromParcel(parcel: Parcel): Assessment {
            return Assessment(parcel)
        }

        /**
         * Returns an array of size nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Assessment?> {
            return arrayOfNulls(size)
        }
    }


}
