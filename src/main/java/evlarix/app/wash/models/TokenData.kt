/*
 * Holds a token reply; with no SerializedName, JSON keys must match these property names exactly.
 */
package evlarix.app.wash.models

data class TokenData(val error_description: String,
                     val error: String,
                     var UserId: String?,
                     var UserName: String?,
                     var access_token: String?,
                     var expires_in: Int?,
                     var token_type: String?)
