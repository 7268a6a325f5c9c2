package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters. It pairs with RewardModuleExpanded.
 */
object RewardModuleCollapsed :
    BaseAnalyticsEvent(
        action = "reward_module_collapsed",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
