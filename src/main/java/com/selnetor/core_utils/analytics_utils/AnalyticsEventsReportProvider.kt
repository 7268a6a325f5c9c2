/*
 * Declares the interface that exposes one shared analytics events reporter.
 */
package com.selnetor.core_utils.analytics_utils

interface AnalyticsEventsReportProvider {
    val eventsReporter: AnalyticsEventsReporter
}
