/*
 * Pairs a severity name with its incident count, both mapped from JSON by Gson.
 */
package evlarix.app.wash.models

import com.google.gson.annotations.SerializedName

data class SeverityStat(@SerializedName("IncidentCount") var incidentCount: Int?,
                        @SerializedName("SeverityName") var severityName: String?)
