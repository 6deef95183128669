/*
 * Lists the REST environments. Each pairs a public baseUrl with a scope list, and all three scope
 * lists are empty.
 */
package com.galrelor.android.api.rest

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

enum class Environment(val baseUrl: HttpUrl, private val scopes: List<String>) {
    DEVELOPMENT(
        "https://dev-rest.dev-host.example/".toHttpUrl(),
        listOf()
    ),
    STAGING(
        "https://stg-api.vendor.example/".toHttpUrl(),
        listOf()
    ),
    PROD(
        "https://api.vendor.example/".toHttpUrl(),
        listOf()
    )
}
