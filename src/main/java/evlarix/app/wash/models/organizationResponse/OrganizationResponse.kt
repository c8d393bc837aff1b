package evlarix.app.wash.models.organizationResponse

/**
 * Every field is nullable, so any key missing from the response leaves that property null and
 * callers must null-check. Only SeverityId has a default, so a constructor call may leave it out
 * while every other argument must be given. ResponseStatusID and ResponseStatusId are distinct
 * properties and can hold different values, and FacilityID is typed Any?, so callers must check
 * its runtime type before use.
 */
data class OrganizationResponse(

    var ActivityQty : Double?,
    var ActivityUnit : String?,
    var AffectedPopulation : Int?,
    var AffectedQuantity : Double?,
    var AffectedUnit : String?,
    var BudgetSpent : Int?,
    var CanDelete : Int?,
    var CanResponse : Int?,
    var Comment : String?,
    var CreatedAt : String?,
    var CreatedAtNew : String?,
    var DonorName : String?,
    var EndDate : String?,
    var FacilityID : Any?,
    var FacilityName : String?,
    var GovernorateName : String?,
    var GovernorateID : Int?,
    var ID : Int?,
    var ImplementingPartners : String?,
    var IncidentCode : String?,
    var IncidentDate : String?,
    var IncidentDescription : String?,
    var IncidentId : Int?,
    var IncidentResponseDescription : String?,
    var InfrastructureTypeName : String?,
    var Lat : String?,
    var Long : String?,
    var MuniName : String?,
    var MunicipalID : Int?,
    var OrganizationId : Int?,
    var OrganizationName : String?,
    var ReachedBoys : Int?,
    var ReachedDisabled : Int?,
    var ReachedElderlyMen : Int?,
    var ReachedElderlyWomen : Int?,
    var ReachedGirls : Int?,
    var ReachedIndividuals : Int?,
    var ReachedMen : Int?,
    var ReachedWomen : Int?,
    var ResponseActivityName : String?,
    var ResponseDescription : String?,
    var ResponseStatusID : Int?,
    var ResponseStatusId : Int?,
    var ResponseStatusName : String?,
    var ResponsedUserId : Int?,
    var SeverityName : String?,
    var StartDate : String?,
    var SeverityId : Int? = null,
    var StatusName : String?,
    var TransferDateNew : String?,
    var UpdatedAtNew : String?,
    var UserFullName : String?

)
