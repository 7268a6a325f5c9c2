/*
 * Firebase-only event partner_app_button_tapped, passing the rewardAvailable Boolean unchanged as
 * reward_available.
 */
package com.selnetor.core_analytics_repository.data

class PartnerAppButtonTapped(
    rewardAvailable: Boolean,
) :
    BaseAnalyticsEvent(
        name = "partner_app_button_tapped",
        params = listOf("reward_available" to rewardAvailable),
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
