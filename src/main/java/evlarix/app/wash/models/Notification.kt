/*
 * Holds one notification record parsed by Gson from JSON; properties without @SerializedName, such
 * as CreatedDate or IsRead, bind to JSON keys spelled exactly like the property name.
 */
package evlarix.app.wash.models

import com.google.gson.annotations.SerializedName

data class Notification(
    var CreatedDate: String?,
    @SerializedName("CreatedDateNew") var createdDateNew: String?,
    var ID: Int?,
    var IconPath: String?,
    var IsRead: Boolean?,
    @SerializedName("NotificationSource") var notificationSource: String?,
    @SerializedName("NotificationText") var notificationText: String?,
    var NotificationURL: String?,
    @SerializedName("ReferenceId") var referenceId: Int?,
    var TypeCode: String?,
    var TypeText: String?,
    var UserId: Int?
)
