/*
 * Lists base URLs for two services, progress tracking and performance metrics v2, each with a
 * staging entry and a production entry.
 */
package com.galrelor.fitmetrix.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Each URL ends in a slash, so relative paths resolve beneath its last segment instead of
 * replacing that segment.
 */
enum class Environment(val baseUrl: HttpUrl, private val scopes: List<String>) {
    PROGRESS_TRACKING_STAGING(
        "https://www.staging.gateway.example/metrics/".toHttpUrl(),
        listOf()
    ),
    PROGRESS_TRACKING_PROD(
        "https://www.services.example/metrics/".toHttpUrl(),
        listOf()
    ),
    PERFORMANCE_METRICS_V2_STAGING(
        "https://stagingapi.metrics.example/api/".toHttpUrl(),
        listOf()
    ),
    PERFORMANCE_METRICS_V2_PROD(
        "https://api.metrics.example/api/".toHttpUrl(),
        listOf()
    );

}
