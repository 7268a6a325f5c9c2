/*
 * Event favorites_screen_viewed that sends the favorites count as an Int under
 * number_of_favorites, to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class FavoritesScreenViewed(
    numberOfFavorites: Int
) : BaseAnalyticsEvent(
    name = "favorites_screen_viewed",
    params = listOf(
        "number_of_favorites" to numberOfFavorites
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
