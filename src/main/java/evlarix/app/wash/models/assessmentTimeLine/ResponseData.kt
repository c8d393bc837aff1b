package evlarix.app.wash.models.assessmentTimeLine

/**
 * Every field is nullable, so a missing key in the response leaves null rather than failing the
 * parse.
 */
data class ResponseData(
    var ActionName: String?,
    var HasOrganizations : Boolean ?,
    var ID: Int ?
)
