/*
 * Singleton event resend_verification_email_tapped, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object ResendVerificationEmailTapped :
    BaseAnalyticsEvent(
        name = "resend_verification_email_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
