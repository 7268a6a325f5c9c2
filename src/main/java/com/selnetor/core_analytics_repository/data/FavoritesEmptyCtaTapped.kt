/*
 * Parameterless event favorites_empty_cta_tapped, declared as a class, not a singleton, and sent
 * to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class FavoritesEmptyCtaTapped : BaseAnalyticsEvent(
    name = "favorites_empty_cta_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
