/*
 * Parameterless rating-cancel tap event, routed only to FIREBASE providers.
 */
package com.selnetor.core_analytics_repository.data

object CancelRatingButtonTapped : BaseAnalyticsEvent(
    name = "cancel_rating_button_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
