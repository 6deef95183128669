/*
 * Lists the connect API environments. Each holds a base URL ending in a rest path segment and an
 * empty scope list.
 */
package com.galrelor.connect.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

enum class Environment(private val baseUrl: HttpUrl, private val scopes: List<String>) {
    DEVELOPMENT(
        "https://connect.dev-host.example/rest/".toHttpUrl(),
        listOf()
    ),
    STAGING(
        "https://stg-connect.dev-host.example/rest/".toHttpUrl(),
        listOf()
    ),
    PROD(
        "https://connect.vendor.example/rest/".toHttpUrl(),
        listOf()
    );

    /**
     * The base URL is private, so callers read it only through this getter.
     */
    fun getBaseUrl(): HttpUrl {
        return baseUrl
    }
}
