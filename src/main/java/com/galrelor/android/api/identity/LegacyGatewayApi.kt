package com.galrelor.android.api.identity

import com.galrelor.android.api.identity.model.PutBusinessLinkResponse
import retrofit2.http.PUT
import retrofit2.http.Path
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Response

/**
 * Gateway for legacy Identity APIs
 */
internal interface LegacyGatewayApi {

    /**
     * Links user to a profile
     *
     * @param userId Identity user id
     * @param subscriberId subscriber id of the profile to link to
     */
    @PUT("v2/BusinessLinks/users/{userId}/subscribers/{subscriberId}")
    suspend fun putBusinessLink(
        @Path("userId") userId: String,
        @Path("subscriberId") subscriberId: String,
    ): Response<PutBusinessLinkResponse>

    /**
     * Environment to be used with the [LegacyGatewayApi].
     * @param scopes required scopes to be used with the API
     * @see [LegacyGatewayApi]
     */
    enum class Environment(
        val baseUrl: HttpUrl,
        private val scopes: List<String>,
    ) {
        /**
         * Sandbox Development environment base url for legacy gateway api
         */
        DEVELOPMENT(
            "https://www.staging-gateway.example/identity-sandbox/legacy/".toHttpUrl(),
            scopes = emptyList(),
        ),

        /**
         * Staging environment base url for legacy gateway api
         */
        STAGING(
            "https://www.staging-gateway.example/identity/legacy/".toHttpUrl(),
            scopes = emptyList(),
        ),

        /**
         * Production environment base url for legacy gateway api
         */
        PROD(
            "https://www.gateway.example/identity/legacy/".toHttpUrl(),
            scopes = emptyList(),
        ),
    }
}
