package evlarix.app.wash.models

/**
 * Both fields nullable, so a missing count or name decodes as null.
 */
data class SeverityStat(var IncidentCount: Int?,
                        var SeverityName: String?)
