/*
 * Memberless sealed marker; its implementers must share this module and package.
 */
package com.selnetor.core_analytics_repository.data

sealed interface RewardAnalyticsType
