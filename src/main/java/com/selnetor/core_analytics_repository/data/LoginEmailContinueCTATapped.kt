/*
 * Parameterless FIREBASE-only event named login_email_continue_cta_tapped, kept as one object.
 */
package com.selnetor.core_analytics_repository.data

object LoginEmailContinueCTATapped : BaseAnalyticsEvent(
    name = "login_email_continue_cta_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
