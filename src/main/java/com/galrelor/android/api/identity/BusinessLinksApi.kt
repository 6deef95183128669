package com.galrelor.android.api.identity

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Gateway for Business Links APIs
 */
internal interface BusinessLinksApi {

    /**
     * Environment to be used with the [BusinessLinksApi].
     * @param scopes required scopes to be used with the API
     * @see [BusinessLinksApi]
     */
    enum class Environment(
        val baseUrl: HttpUrl,
        private val scopes: List<String>,
    ) {
        /**
         * Staging environment base url for business links api
         */
        STAGING(
            "https://www.staging-gateway.example/identity/businesslinks/".toHttpUrl(),
            scopes = emptyList(),
        ),

        /**
         * Production environment base url for business links api
         */
        PROD(
            "https://www.gateway.example/identity/businesslinks/".toHttpUrl(),
            scopes = emptyList(),
        ),
    }
}
