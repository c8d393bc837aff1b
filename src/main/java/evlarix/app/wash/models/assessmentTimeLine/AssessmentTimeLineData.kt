/*
 * Groups the assessments, organizations, responses and timeline entries from one parsed timeline
 * reply, plus two Int flags for commenting and responding.
 */
package evlarix.app.wash.models.assessmentTimeLine

import com.google.gson.annotations.SerializedName
import evlarix.app.wash.models.Assessment

data class AssessmentTimeLineData(@SerializedName("AssessmentData") var assessmentData: List<Assessment>?,
                                  var CanComment: Int?,
                                  var CanResponse: Int?,
                                  var OrganizationsData: List<OrganizationsData>?,
                                  @SerializedName("ResponseData") var responseData: List<ResponseData>?,
                                  @SerializedName("ResponseTimelineData") var responseTimelineData: List<ResponseTimelineData>?)
