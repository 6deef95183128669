/*
 * Reservation body. A reservationExternalId left null is left out of the JSON by Gson, as ApiTest
 * shows.
 */
package com.galrelor.pickaspot.api.request

data class UpsertReservationRequest(
    val siteId: String,
    val locationId: String,
    val classId: String,
    val memberExternalId: String,
    val reservationExternalId: String? = null
)
