/*
 * Gathers the fields of one response activity as mutable nullable properties that all start as
 * null: reached counts by group, budget, dates, partners and comments. Counts, budget, ID and
 * dates are typed as strings; only ResponseActivityId and ResponseSectorId are integers.
 */
package evlarix.app.wash.models

class ResponseDataToAddModel {
    var ActivityQty: String? = null
    var ActivityUnit: String? = null
    var BudgetSpent: String? = null
    var Comment: String? = null
    var DonorName: String? = null
    var EndDate: String? = null
    var ID: String? = null
    var ImplementingPartners: String? = null
    var ReachedBoys: String? = null
    var ReachedDisabled: String? = null
    var ReachedElderlyMen: String? = null
    var ReachedElderlyWomen: String? = null
    var ReachedGirls: String? = null
    var ReachedIndividuals: String? = null
    var ReachedMen: String? = null
    var ReachedWomen: String? = null
    var ResponseActivity: String? = null
    var ResponseActivityId: Int? = null
    var ResponseActivityName: String? = null
    var ResponseDescription: String? = null
    var ResponseSectorId: Int? = null
    var StartDate: String? = null
}
