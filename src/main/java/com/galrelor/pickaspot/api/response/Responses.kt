/*
 * Response bodies for the reservation, icon and class endpoints. Every field is nullable, so a
 * missing JSON key becomes null and is not an error.
 */
package com.galrelor.pickaspot.api.response

data class StandardReservationResponse(
    val reservationId: String?,
    val reservationExternalId: String?,
    val siteId: String?,
    val locationId: String?,
    val classId: String?,
    val memberExternalId: String?
)

/**
 * One page of reservations. A body without pageSize leaves it null, as in ApiTest.
 */
data class GetReservationsResponse(
    val reservations: List<StandardReservationResponse>?,
    val pageNumber: Int?,
    val pageSize: Int?
)

data class GetIconsResponse(val icons: List<Icon>?, val pageNumber: Int?, val pageSize: Int?)

data class Icon(val iconId: String?)

data class StandardClassResponse(
    val classId: String?,
    val classExternalId: String?,
    val siteId: String?,
    val locationId: String?
)
