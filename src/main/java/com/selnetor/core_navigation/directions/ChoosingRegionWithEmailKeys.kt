/*
 * Names three route arguments as constants: a code, an email and a notifications flag.
 */
package com.selnetor.core_navigation.directions

object ChoosingRegionWithEmailKeys{
    const val CODE = "code"
    const val EMAIL = "email"
    const val ASK_USE_NOTIFICATIONS = "askUseNotifications"
}
