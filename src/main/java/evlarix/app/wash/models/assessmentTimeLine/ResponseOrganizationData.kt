/*
 * Gson response model; without annotations, JSON keys must match these property names exactly.
 */
package evlarix.app.wash.models.assessmentTimeLine

data class ResponseOrganizationData(
    var ActionName : String ?,
    var HasData: Boolean ?,
    var ActionId : Int ?,
    var IsFinished: Int ?
)
