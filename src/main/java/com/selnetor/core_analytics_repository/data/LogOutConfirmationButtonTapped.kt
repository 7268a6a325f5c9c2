/*
 * Parameterless FIREBASE-only event named log_out_confirmation_button_tapped, kept as a single
 * object.
 */
package com.selnetor.core_analytics_repository.data

object LogOutConfirmationButtonTapped : BaseAnalyticsEvent(
    name = "log_out_confirmation_button_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
