package com.selnetor.core_analytics_repository.data

/**
 * Declared as a class with no parameters, so each use creates a fresh instance.
 */
class FavoritesEmptyCtaTapped : BaseAnalyticsEvent(
    enumName = "favorites_empty_cta_tapped",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
