/*
 * Argument names for the token and notification-prompt route parameters.
 */
package com.selnetor.core_navigation.directions

object ChoosingRegionWithGoogleKeys {

    const val TOKEN = "token"

    const val ASK_USE_NOTIFICATIONS = "askUseNotifications"
}
