/*
 * Plain holder for name, mobile and email edits; every field starts null.
 */
package evlarix.app.wash.models

class EditProfileModel {
    var FullName: String? = null
    var Mobile: String? = null
    var Email: String? = null
}
