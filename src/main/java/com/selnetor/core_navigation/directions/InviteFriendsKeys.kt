/*
 * Keeps the point-value and accept argument keys as shared compile-time constants.
 */
package com.selnetor.core_navigation.directions

object InviteFriendsKeys {
    const val POINT_VALUE: String = "pointValue"
    const val ACCEPT_VALUE: String = "acceptInvite"
}
