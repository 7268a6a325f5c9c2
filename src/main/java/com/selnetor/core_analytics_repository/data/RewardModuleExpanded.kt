package com.selnetor.core_analytics_repository.data

/**
 * A parameterless singleton. Its counterpart is RewardModuleCollapsed.
 */
object RewardModuleExpanded :
    BaseAnalyticsEvent(
        action = "reward_module_expanded",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
