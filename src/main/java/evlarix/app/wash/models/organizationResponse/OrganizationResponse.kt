package evlarix.app.wash.models.organizationResponse

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the response leaves that property null and
 * callers must null-check. Only SeverityId and the sector and activity ids have defaults, so a
 * constructor call may leave them out while every other argument must be given. ResponseStatusID
 * and ResponseStatusId are distinct properties and can hold different values, and FacilityID is
 * typed Any?, so callers must check its runtime type before use.
 */
data class OrganizationResponse(

    @SerializedName("ActivityQty") var activityQty : Double?,
    @SerializedName("ActivityUnit") var activityUnit : String?,
    @SerializedName("AffectedPopulation") var affectedPopulation : Int?,
    @SerializedName("AffectedQuantity") var affectedQuantity : Double?,
    @SerializedName("AffectedUnit") var affectedUnit : String?,
    @SerializedName("BudgetSpent") var budgetSpent : Int?,
    @SerializedName("CanDelete") var canDelete : Int?,
    var CanResponse : Int?,
    @SerializedName("Comment") var comment : String?,
    var CreatedAt : String?,
    @SerializedName("CreatedAtNew") var createdAtNew : String?,
    @SerializedName("DonorName") var donorName : String?,
    @SerializedName("EndDate") var endDate : String?,
    var FacilityID : Any?,
    @SerializedName("FacilityName") var facilityName : String?,
    @SerializedName("GovernorateName") var governorateName : String?,
    var GovernorateID : Int?,
    var ID : Int?,
    @SerializedName("ImplementingPartners") var implementingPartners : String?,
    @SerializedName("IncidentCode") var incidentCode : String?,
    var IncidentDate : String?,
    @SerializedName("IncidentDescription") var incidentDescription : String?,
    var IncidentId : Int?,
    var IncidentResponseDescription : String?,
    @SerializedName("InfrastructureTypeName") var infrastructureTypeName : String?,
    @SerializedName("Lat") var lat : String?,
    @SerializedName("Long") var long : String?,
    @SerializedName("MuniName") var muniName : String?,
    var MunicipalID : Int?,
    var OrganizationId : Int?,
    var OrganizationName : String?,
    @SerializedName("ReachedBoys") var reachedBoys : Int?,
    @SerializedName("ReachedDisabled") var reachedDisabled : Int?,
    @SerializedName("ReachedElderlyMen") var reachedElderlyMen : Int?,
    @SerializedName("ReachedElderlyWomen") var reachedElderlyWomen : Int?,
    @SerializedName("ReachedGirls") var reachedGirls : Int?,
    @SerializedName("ReachedIndividuals") var reachedIndividuals : Int?,
    @SerializedName("ReachedMen") var reachedMen : Int?,
    @SerializedName("ReachedWomen") var reachedWomen : Int?,
    @SerializedName("ResponseActivityName") var responseActivityName : String?,
    @SerializedName("ResponseDescription") var responseDescription : String?,
    @SerializedName("ResponseStatusID") var responseStatusID : Int?,
    var ResponseStatusId : Int?,
    @SerializedName("ResponseStatusName") var responseStatusName : String?,
    var ResponsedUserId : Int?,
    @SerializedName("SeverityName") var severityName : String?,
    @SerializedName("StartDate") var startDate : String?,
    @SerializedName("SeverityId") var severityId : Int? = null,
    @SerializedName("ResponseSectorId") var responseSectorId : Int? = null,
    @SerializedName("ResponseActivityId") var responseActivityId : Int? = null,
    var StatusName : String?,
    var TransferDateNew : String?,
    var UpdatedAtNew : String?,
    @SerializedName("UserFullName") var userFullName : String?

)
