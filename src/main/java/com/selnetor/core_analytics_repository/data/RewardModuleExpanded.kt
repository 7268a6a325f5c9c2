/*
 * Singleton event reward_module_expanded, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object RewardModuleExpanded :
    BaseAnalyticsEvent(
        name = "reward_module_expanded",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
