/*
 * Name of the route argument for asking whether to use notifications.
 */
package com.selnetor.core_navigation.directions

object ConfigurationStepsWithChoosingRegionKeys {

    const val ASK_USE_NOTIFICATIONS = "askUseNotifications"
}
