/*
 * Declares the Retrofit endpoints of a spot-reservation service, together with its staging and
 * production base URLs. Every method is a suspend call that returns the raw Retrofit Response, so
 * callers must check the status and body themselves. Reservations are created and updated with the
 * same request type, read one at a time or listed by class, and confirmed through a separate PUT.
 * Classes and icons are read by site and location.
 */
package com.galrelor.pickaspot.api

import com.galrelor.pickaspot.api.request.UpsertReservationRequest
import com.galrelor.pickaspot.api.response.GetIconsResponse
import com.galrelor.pickaspot.api.response.GetReservationsResponse
import com.galrelor.pickaspot.api.response.StandardClassResponse
import com.galrelor.pickaspot.api.response.StandardReservationResponse
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("unused")
interface PickASpotApi {

    enum class Environment(val baseUrl: HttpUrl, private val scopes: List<String>) {
        STAGING(
            "https://www.staging.gateway.example/PickASpot/pickaspot/".toHttpUrl(),
            listOf()
        ),
        PROD(
            "https://www.services.example/PickASpot/pickaspot/".toHttpUrl(),
            listOf()
        )
    }

    /**
     * Creation and update share UpsertReservationRequest. The update call names the target
     * reservation in the path.
     */
    @POST("v1/reservation")
    suspend fun createReservation(@Body body: UpsertReservationRequest): Response<StandardReservationResponse>

    /**
     * A null isReservationExternalId is left out of the query string, because Retrofit skips null
     * query values.
     */
    @GET("v1/reservation/{reservationId}")
    suspend fun getReservation(
        @Path("reservationId") reservationId: String,
        @Query("siteId") siteId: String,
        @Query("locationId") locationId: String,
        @Query("isReservationExternalId") isReservationExternalId: Boolean?
    ): Response<StandardReservationResponse>

    /**
     * Null paging values are left out of the request entirely.
     */
    @GET("v1/icon")
    suspend fun getIcons(
        @Query("siteId") siteId: String,
        @Query("locationId") locationId: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<GetIconsResponse>

    /**
     * Confirmation needs both the reservation id in the path and the reservation's external id as
     * a query value.
     */
    @PUT("v1/reservation/{reservationId}/confirm")
    suspend fun confirmReservation(
        @Path("reservationId") reservationId: String,
        @Query("siteId") siteId: String,
        @Query("locationId") locationId: String,
        @Query("reservationExternalId") reservationExternalId: String
    ): Response<StandardReservationResponse>

    @PUT("v1/reservation/{reservationId}")
    suspend fun updateReservation(
        @Path("reservationId") reservationId: String,
        @Body body: UpsertReservationRequest
    ): Response<StandardReservationResponse>

    @GET("v1/class/{classId}")
    suspend fun getClass(
        @Path("classId") classId: String,
        @Query("siteId") siteId: String,
        @Query("locationId") locationId: String,
        @Query("includeDetails") includeDetails: Boolean?,
        @Query("isClassExternalId") isClassExternalId: Boolean?
    ): Response<StandardClassResponse>

    /**
     * Unlike the single-item calls, these list queries use capitalized parameter names. Every
     * filter defaults to null, so any combination can be sent. Paging defaults to page 1 with 10
     * items here.
     */
    @GET("v1/reservation")
    suspend fun getReservationsInClass(
        @Query("SiteId") siteId: String? = null,
        @Query("LocationId") locationId: String? = null,
        @Query("ClassId") classId: String? = null,
        @Query("MemberExternalId") memberExternalId: String? = null,
        @Query("PageNumber") pageNumber: Int = 1,
        @Query("PageSize") pageSize: Int = 10
    ): Response<GetReservationsResponse>

    /**
     * Several classes go into the single ClassExternalIds string, and the caller decides how they
     * are joined. The default page size is 25 here.
     */
    @GET("v1/reservation")
    suspend fun getReservationsInClasses(
        @Query("SiteId") siteId: String? = null,
        @Query("LocationId") locationId: String? = null,
        @Query("ClassExternalIds") classIds: String? = null,
        @Query("MemberExternalId") memberExternalId: String? = null,
        @Query("PageNumber") pageNumber: Int = 1,
        @Query("PageSize") pageSize: Int = 25
    ): Response<GetReservationsResponse>
}
