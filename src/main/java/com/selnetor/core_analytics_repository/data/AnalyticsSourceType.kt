/*
 * Backend identifiers; each event lists these to pick which providers log it.
 */
package com.selnetor.core_analytics_repository.data

enum class AnalyticsSourceType {
    ADJUST,
    FIREBASE,
    ONE_SIGNAL,
    FACEBOOK,
}
