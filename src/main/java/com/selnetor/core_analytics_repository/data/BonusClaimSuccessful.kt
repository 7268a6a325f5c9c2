/*
 * Firebase-only event that sends bonusType as bonus_type and also exposes it as a property.
 */
package com.selnetor.core_analytics_repository.data

class BonusClaimSuccessful(val bonusType: String) : BaseAnalyticsEvent(
    name = "bonus_claim_successful",
    params = listOf("bonus_type" to bonusType),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
