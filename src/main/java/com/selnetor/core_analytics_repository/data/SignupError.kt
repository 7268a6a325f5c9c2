package com.selnetor.core_analytics_repository.data

/**
 * The error text is sent verbatim under "error", and no length limit is applied here.
 */
class SignupError(
    error: String,
) : BaseAnalyticsEvent(
    action = "signup_error",
    parameters = listOf("error" to error),
    sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
)
