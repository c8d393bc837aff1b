/*
 * Declares the Retrofit endpoints the app calls. Each is a suspend function whose relative path
 * resolves against the client's base URL, and each returns Retrofit's Response. An HTTP error
 * status therefore arrives as a Response with isSuccessful false rather than as an exception,
 * while network failures still throw. Every reply body except the token call's is a BaseResponse
 * of a model. Filters go in query maps, single records are addressed by an id in the path, and
 * most saves post a model body.
 */
package com.renralor.Snackat.api

import evlarix.app.wash.models.Assessment
import evlarix.app.wash.models.BaseResponse
import evlarix.app.wash.models.Capacity
import evlarix.app.wash.models.CommentModelToAdd
import evlarix.app.wash.models.EditProfileModel
import evlarix.app.wash.models.Notification
import evlarix.app.wash.models.OrganizationResponseModelToAdd
import evlarix.app.wash.models.ReportData
import evlarix.app.wash.models.ResponseDataToAddModel
import evlarix.app.wash.models.ResponseModelToAdd
import evlarix.app.wash.models.TokenData
import evlarix.app.wash.models.assessmentTimeLine.AssessmentTimeLineData
import evlarix.app.wash.models.assessmentTimeLine.OrganizationResponseTimeLineData
import evlarix.app.wash.models.organizationResponse.OrganizationResponse
import evlarix.app.wash.models.userData.UserData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface Api {

    /**
     * Sent as a form-urlencoded body: each map entry becomes one form field, so the keys must be
     * the field names the server expects.
     */
    @FormUrlEncoded
    @POST("Token")
    suspend fun getToken(@FieldMap data : Map<String, String>): Response<TokenData>

    // DashBoard
    @GET("Assessment/GetData")
    suspend fun getAssessmentData(@QueryMap data: HashMap<String, String>): Response<BaseResponse<Assessment>>

    /**
     * Every map entry is appended to the URL as a query parameter, and an empty map sends the bare
     * path; the other GetData calls take their filters the same way.
     */
    @GET("Capacity/GetData")
    suspend fun getCapacityData(@QueryMap data: HashMap<String, String>): Response<BaseResponse<Capacity>>

    @GET("OrganizationResponse/GetData")
    suspend fun getOrganizationResponseData(@QueryMap data: HashMap<String, String>): Response<BaseResponse<OrganizationResponse>>

    /**
     * Overloads the query-map getAssessmentData. It puts a String id into the path and yields
     * AssessmentTimeLineData instead of Assessment.
     */
    @GET("Assessment/GetDetails/{id}")
    suspend fun getAssessmentData(@Path("id") id: String): Response<BaseResponse<AssessmentTimeLineData>>

    /**
     * Chosen over the query-map overload by its Int parameter. The id fills {id} and the body is
     * OrganizationResponseTimeLineData.
     */
    @GET("OrganizationResponse/GetDetails/{id}")
    suspend fun getOrganizationResponseData(@Path("id") id: Int): Response<BaseResponse<OrganizationResponseTimeLineData>>

// Assessment
    @POST("Assessment/SaveAssessment")
    suspend fun SaveAssessment(@Body assessment : Assessment): Response<BaseResponse<Assessment>>

    /**
     * The body model is serialized by the client's converter, and the reply carries no typed
     * payload.
     */
    @POST("Assessment/SaveResponse")
    suspend fun SaveAssessmentResponse(@Body responseModelToAdd: ResponseModelToAdd): Response<BaseResponse<Unit>>

    @POST("Assessment/SaveComment")
    suspend fun SaveComment(@Body comment: CommentModelToAdd): Response<BaseResponse<Unit>>

    @POST("Capacity/SaveCapacity")
    suspend fun SaveCapacity(@Body capacity: Capacity): Response<BaseResponse<Unit>>

    @GET("Assessment/GetReport")
    suspend fun ReportData(@QueryMap data: HashMap<String, String>): Response<BaseResponse<ReportData>>


    /**
     * The id is placed in the path, and the reply has no typed payload, so callers read the
     * outcome from the Response and its envelope.
     */
    @DELETE("Assessment/DeleteAssessment/{id}")
    suspend fun deleteAssessment(@Path("id") id: Int): Response<BaseResponse<Unit>>

    @DELETE("Capacity/Delete/{id}")
    suspend fun deleteCapacity(@Path("id") id: Int): Response<BaseResponse<Unit>>



// Organization Response
    @POST("OrganizationResponse/SaveResponse")
    suspend fun SaveOrganizationResponse(@Body organizationResponseModelToAdd: OrganizationResponseModelToAdd): Response<BaseResponse<Unit>>

    @POST("OrganizationResponse/SaveResponseDetails")
    suspend fun SaveResponseDetails(@Body responseDataToAddModel: ResponseDataToAddModel): Response<BaseResponse<Unit>>


    @DELETE("OrganizationResponse/DeleteOrgResponse/{id}")
    suspend fun DeleteOrgResponse(@Path("id") id: Int): Response<BaseResponse<Unit>>


// Profile
    @GET("User/GetData")
    suspend fun getUserData(): Response<BaseResponse<UserData>>

    @POST("User/EditProfile")
    suspend fun EditProfile(@Body editProfileModel : EditProfileModel): Response<BaseResponse<Unit>>

    @POST("User/ForgetPassword")
    suspend fun ForgetPassword(@Body editProfileModel : EditProfileModel): Response<BaseResponse<Unit>>

// Push Notification
    @FormUrlEncoded
    @POST("user/AddDevice")
    suspend fun addDevices(@FieldMap data: Map<String, String>): Response<BaseResponse<Unit>>

    @GET("User/GetNotification")
    suspend fun GetNotification(): Response<BaseResponse<Notification>>

    /**
     * Unlike the path-based deletes, the device id goes in the query string, e.g.
     * User/DeleteDevice?DeviceId=abc.
     */
    @DELETE("User/DeleteDevice")
    suspend fun DeleteDevice(@Query("DeviceId") id: String): Response<BaseResponse<Unit>>


}
