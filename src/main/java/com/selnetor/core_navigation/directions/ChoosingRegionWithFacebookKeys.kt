/*
 * Names two route arguments as constants: a token and a notifications flag.
 */
package com.selnetor.core_navigation.directions

object ChoosingRegionWithFacebookKeys {
    const val TOKEN = "token"
    const val ASK_USE_NOTIFICATIONS = "askUseNotifications"
}
