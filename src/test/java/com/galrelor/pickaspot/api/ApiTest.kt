/*
 * Checks the Retrofit interfaces against a MockWebServer. Each test queues a canned response,
 * makes a call, then reads the recorded request to compare method, path, query and JSON body. api
 * builds a fresh Retrofit with a Gson converter for a given base path, so several interfaces can
 * share one server. The calls are suspend functions, so the tests run inside runBlocking.
 */
package com.galrelor.pickaspot.api

import com.galrelor.android.api.identity.LegacyGatewayApi
import com.galrelor.android.api.identity.UserGatewayApi
import com.galrelor.pickaspot.api.request.UpsertReservationRequest
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, and stop shuts
     * it down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Retrofit requires the base path to end in a slash, so relative endpoint paths resolve
     * beneath it.
     */
    private inline fun <reified T> api(basePath: String): T = Retrofit.Builder()
        .baseUrl(server.url(basePath))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    private val pickASpot get() = api<PickASpotApi>("/PickASpot/pickaspot/")

    /**
     * Queued responses are served in order, one per request.
     */
    private fun answer(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun createReservationPostsJson() = runBlocking {
        answer("""{"reservationId":"r1","classId":"c1"}""")
        val response = pickASpot.createReservation(UpsertReservationRequest("s1", "l1", "c1", "m1"))
        val request = server.takeRequest()
        assertEquals("POST /PickASpot/pickaspot/v1/reservation", "${request.method} ${request.path}")
        // reservationExternalId is null and missing from the body, because Gson skips null fields
        // by default.
        assertEquals("""{"siteId":"s1","locationId":"l1","classId":"c1","memberExternalId":"m1"}""",
            request.body.readUtf8())
        assertEquals("r1", response.body()!!.reservationId)
    }

    @Test
    fun reservationsInClassesUseCapitalisedQueryAndDefaults() = runBlocking {
        answer("""{"reservations":[{"reservationId":"r1"},{"reservationId":"r2"}],"pageNumber":1}""")
        val response = pickASpot.getReservationsInClasses(siteId = "s1", classIds = "c1,c2")
        // Query names are capitalised, and the comma in classIds is encoded as %2C. PageNumber 1
        // and PageSize 25 are sent even though the call omits them.
        assertEquals("/PickASpot/pickaspot/v1/reservation?SiteId=s1&ClassExternalIds=c1%2Cc2&PageNumber=1&PageSize=25",
            server.takeRequest().path)
        assertEquals(listOf("r1", "r2"), response.body()!!.reservations!!.map { it.reservationId })
    }

    @Test
    fun confirmSendsPathIdAndQuery() = runBlocking {
        answer("{}")
        pickASpot.confirmReservation("r1", "s1", "l1", "x1")
        val request = server.takeRequest()
        // The reservation id goes into the path, and the other three arguments become lower-camel
        // query parameters.
        assertEquals("PUT /PickASpot/pickaspot/v1/reservation/r1/confirm?siteId=s1&locationId=l1&reservationExternalId=x1",
            "${request.method} ${request.path}")
    }

    @Test
    fun errorStatusIsAnUnsuccessfulResponse() = runBlocking {
        answer("""{"message":"not found"}""", 404)
        val response = pickASpot.getReservation("r9", "s1", "l1", null)
        // A 404 does not throw. Retrofit returns a Response with isSuccessful false, and the
        // status is still readable.
        assertFalse(response.isSuccessful)
        assertEquals(404, response.code())
    }

    @Test
    fun identityLinksUserAndReadsCurrentUser() = runBlocking {
        answer("""{"userId":"u1","subscriberId":"s9"}""")
        // A second interface on the same server, under a different base path.
        val link = api<LegacyGatewayApi>("/identity/legacy/").putBusinessLink("u1", "s9")
        assertEquals("PUT /identity/legacy/v2/BusinessLinks/users/u1/subscribers/s9",
            server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals("s9", link.body()!!.subscriberId)
        answer("""{"userId":"u1"}""")
        val me = api<UserGatewayApi>("/identity/gateway/").getCurrentUser()
        // This path uses a capital V2, unlike the lower-case versions in the other paths.
        assertEquals("/identity/gateway/V2/Users/Me", server.takeRequest().path)
        assertEquals("u1", me.body()!!.userId)
    }

    @Test
    fun environmentResolvesEndpointUnderPickASpot() {
        // No request is made. This only checks that resolving a relative path keeps the PickASpot
        // prefix of the staging base URL.
        assertEquals("https://www.staging.gateway.example/PickASpot/pickaspot/v1/reservation",
            PickASpotApi.Environment.STAGING.baseUrl.resolve("v1/reservation").toString())
    }
}
