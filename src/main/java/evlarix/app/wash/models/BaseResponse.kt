package evlarix.app.wash.models

import java.util.ArrayList

/**
 * Generic wrapper whose Data list holds the payload items; Pagination is left untyped.
 */
data class BaseResponse<T>(
    val Data: ArrayList<T>,
    val Message: String,
    val Pagination: Any,
    val Status: String
)
