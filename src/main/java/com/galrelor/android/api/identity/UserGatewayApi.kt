package com.galrelor.android.api.identity

import com.galrelor.android.api.identity.model.UserAccount
import retrofit2.http.GET
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Response

/**
 * Gateway for User service in Identity
 */
internal interface UserGatewayApi {
    /**
     * Resolved against the environment's baseUrl, e.g. ".../identity/gateway/V2/Users/Me".
     */
    @GET("V2/Users/Me")
    suspend fun getCurrentUser(

    ): Response<UserAccount>

    /**
     * Each base URL ends in "/", which Retrofit requires for relative endpoint paths.
     */
    enum class Environment(
        val baseUrl: HttpUrl,
        private val scopes: List<String>,
    ) {
        /**
         * Staging environment base url for user gateway api
         */
        STAGING(
            "https://www.staging-gateway.example/identity/gateway/".toHttpUrl(),
            scopes = emptyList(),
        ),

        /**
         * Production environment base url for user gateway api
         */
        PROD(
            "https://www.gateway.example/identity/gateway/".toHttpUrl(),
            scopes = emptyList(),
        ),
    }
}
