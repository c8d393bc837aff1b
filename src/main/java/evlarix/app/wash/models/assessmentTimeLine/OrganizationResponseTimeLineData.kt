package evlarix.app.wash.models.assessmentTimeLine

import evlarix.app.wash.models.organizationResponse.OrganizationResponse

/**
 * Like AssessmentTimeLineData but with organization responses and two extra detail flags, all Int.
 */
data class OrganizationResponseTimeLineData(var AssessmentData: List<OrganizationResponse>?,
                                            var CanComment: Int?,
                                            var CanResponse: Int?,
                                            var CanResponseDetails: Int?,
                                            var ShowResponseDetails: Int?,
                                            var OrganizationsData: List<OrganizationsData>?,
                                            var ResponseData: List<ResponseOrganizationData>?,
                                            var ResponseTimelineData: List<ResponseTimelineData>?)
