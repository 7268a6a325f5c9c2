/*
 * Singleton event reward_module_collapsed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object RewardModuleCollapsed :
    BaseAnalyticsEvent(
        name = "reward_module_collapsed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
