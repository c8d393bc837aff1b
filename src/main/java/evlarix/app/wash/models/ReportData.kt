package evlarix.app.wash.models

/**
 * Counts and growth arrive as strings, so callers must parse before doing arithmetic.
 */
data class ReportData(
    var CompletedCount: String?,
    var IncidentsGrowth: String?,
    var NoResponseCount: String?,
    var OngoingCount: String?,
    var PlannedCount: String?,
    var SeverityStat: List<SeverityStat>?,
    var TotalIncidents: String?
)
