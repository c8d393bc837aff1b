/*
 * Holds report statistics that Gson reads from JSON: incident counts and growth arrive as strings
 * rather than numbers, and SeverityStat is a nested list that may be null.
 */
package evlarix.app.wash.models

import com.google.gson.annotations.SerializedName

data class ReportData(
    @SerializedName("CompletedCount") var completedCount: String?,
    @SerializedName("IncidentsGrowth") var incidentsGrowth: String?,
    @SerializedName("NoResponseCount") var noResponseCount: String?,
    @SerializedName("OngoingCount") var ongoingCount: String?,
    @SerializedName("PlannedCount") var plannedCount: String?,
    @SerializedName("SeverityStat") var severityStat: List<SeverityStat>?,
    @SerializedName("TotalIncidents") var totalIncidents: String?
)
