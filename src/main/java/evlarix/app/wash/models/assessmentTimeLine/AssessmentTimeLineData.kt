package evlarix.app.wash.models.assessmentTimeLine

import evlarix.app.wash.models.Assessment

/**
 * Can flags are Int, not Boolean; every list may be null when absent.
 */
data class AssessmentTimeLineData(var AssessmentData: List<Assessment>?,
                                  var CanComment: Int?,
                                  var CanResponse: Int?,
                                  var OrganizationsData: List<OrganizationsData>?,
                                  var ResponseData: List<ResponseData>?,
                                  var ResponseTimelineData: List<ResponseTimelineData>?)
