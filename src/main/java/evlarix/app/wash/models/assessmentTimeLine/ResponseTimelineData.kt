package evlarix.app.wash.models.assessmentTimeLine

/**
 * CanDeleted is an Int flag and the dates stay strings; nothing here parses or checks them.
 */
data class ResponseTimelineData(
    var CanDeleted: Int ?,
    var CommentDescription: String ?,
    var CreatedAt: String ?,
    var CreatedAtNew: String ?,
    var ID: Int ?,
    var OrganizationName: String?,
    var ResponseActionName: String ?,
    var UserId: Int ?,
    var UserName: String ?
)
