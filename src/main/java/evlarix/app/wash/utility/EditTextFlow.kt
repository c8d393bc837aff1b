/*
 * Holds a query string tagged with one of three Type values.
 */
package evlarix.app.wash.utility

data class EditTextFlow(val query: String, val type: Type) {

    enum class Type {
        BEFORE, AFTER, ON

    }
}
