/*
 * FIREBASE-only login_error event that carries the caller's error text as its only parameter.
 */
package com.selnetor.core_analytics_repository.data

class LoginError(error: String): BaseAnalyticsEvent(
    name = "login_error",
    params = listOf("error" to error),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
