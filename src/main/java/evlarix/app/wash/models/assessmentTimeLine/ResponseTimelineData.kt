/*
 * Gson model for one timeline entry; unannotated properties bind to JSON keys spelled as their own
 * names, annotated ones to the given key.
 */
package evlarix.app.wash.models.assessmentTimeLine

import com.google.gson.annotations.SerializedName

data class ResponseTimelineData(
    var CanDeleted: Int ?,
    @SerializedName("CommentDescription") var commentDescription: String ?,
    var CreatedAt: String ?,
    @SerializedName("CreatedAtNew") var createdAtNew: String ?,
    var ID: Int ?,
    @SerializedName("OrganizationName") var organizationName: String?,
    @SerializedName("ResponseActionName") var responseActionName: String ?,
    var UserId: Int ?,
    @SerializedName("UserName") var userName: String ?
)
