package com.selnetor.core_analytics_repository.data

/**
 * Has no parameters; the sign-up method is carried only in the event name.
 */
object CreateAccountTappedEmail : BaseAnalyticsEvent(
    enumName = "create_account_tapped_email",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
