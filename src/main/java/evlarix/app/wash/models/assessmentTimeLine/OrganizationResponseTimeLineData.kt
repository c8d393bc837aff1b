/*
 * Holds one parsed organization-response timeline, with assessment entries as OrganizationResponse
 * items, plus organizations, responses, timeline entries and Int flags for commenting, responding
 * and response details.
 */
package evlarix.app.wash.models.assessmentTimeLine

import com.google.gson.annotations.SerializedName
import evlarix.app.wash.models.organizationResponse.OrganizationResponse

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null.
 */
data class OrganizationResponseTimeLineData(@SerializedName("AssessmentData") var assessmentData: List<OrganizationResponse>?,
                                            var CanComment: Int?,
                                            @SerializedName("CanResponse") var canResponse: Int?,
                                            @SerializedName("CanResponseDetails") var canResponseDetails: Int?,
                                            @SerializedName("ShowResponseDetails") var showResponseDetails: Int?,
                                            var OrganizationsData: List<OrganizationsData>?,
                                            @SerializedName("ResponseData") var responseData: List<ResponseOrganizationData>?,
                                            @SerializedName("ResponseTimelineData") var responseTimelineData: List<ResponseTimelineData>?)
