/*
 * Firebase-only event signup_error; the given error string is sent unchanged as error.
 */
package com.selnetor.core_analytics_repository.data

class SignupError(
    error: String,
) : BaseAnalyticsEvent(
    name = "signup_error",
    params = listOf("error" to error),
    sources = listOf(AnalyticsSourceType.FIREBASE),
)
