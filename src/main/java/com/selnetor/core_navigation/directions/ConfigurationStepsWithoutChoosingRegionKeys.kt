/*
 * Keeps the notifications-question argument key as one compile-time constant that callers share.
 */
package com.selnetor.core_navigation.directions

object ConfigurationStepsWithoutChoosingRegionKeys {
    const val ASK_USE_NOTIFICATIONS: String = "askUseNotifications"
}
