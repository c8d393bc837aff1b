/*
 * Gson response model whose three nullable fields are filled from the JSON keys named in each
 * annotation.
 */
package evlarix.app.wash.models.assessmentTimeLine

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("ActionName") var actionName: String?,
    @SerializedName("HasOrganizations") var hasOrganizations : Boolean ?,
    @SerializedName("ID") var id: Int ?
)
