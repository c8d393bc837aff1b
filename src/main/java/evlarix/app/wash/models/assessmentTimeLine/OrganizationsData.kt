/*
 * One organization's id, name and transfer flag, mapped by Gson from matching JSON keys.
 */
package evlarix.app.wash.models.assessmentTimeLine

data class OrganizationsData(var Id: Int?,
                             var IsTransfered: Int?,
                             var OrganizationName: String?)
