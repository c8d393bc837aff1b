package evlarix.app.wash.models

/**
 * Every field is a nullable var, so an absent or null value in the source data leaves the property
 * null.
 */
data class Notification(
    var CreatedDate: String?,
    var CreatedDateNew: String?,
    var ID: Int?,
    var IconPath: String?,
    var IsRead: Boolean?,
    var NotificationSource: String?,
    var NotificationText: String?,
    var NotificationURL: String?,
    var ReferenceId: Int?,
    var TypeCode: String?,
    var TypeText: String?,
    var UserId: Int?
)
