/*
 * Wraps an API reply: Gson fills a typed Data list, message, status and untyped Pagination.
 */
package evlarix.app.wash.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BaseResponse<T>(
    @SerializedName("Data") val data: ArrayList<T>,
    @SerializedName("Message") val message: String,
    val Pagination: Any,
    @SerializedName("Status") val status: String
)
