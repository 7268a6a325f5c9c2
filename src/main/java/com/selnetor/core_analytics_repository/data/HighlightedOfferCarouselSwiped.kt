/*
 * Parameterless event highlighted_offer_carousel_swiped, declared as a class, not a singleton, and
 * sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class HighlightedOfferCarouselSwiped : BaseAnalyticsEvent(
    name = "highlighted_offer_carousel_swiped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
