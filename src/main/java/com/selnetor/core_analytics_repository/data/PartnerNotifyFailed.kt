package com.selnetor.core_analytics_repository.data

/**
 * No parameters are attached, so the failure reason is not recorded here.
 */
object PartnerNotifyFailed :
    BaseAnalyticsEvent(
        action = "partner_notify_failed",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
