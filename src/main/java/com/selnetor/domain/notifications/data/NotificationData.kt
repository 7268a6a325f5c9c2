/*
 * Wraps a raw notification payload and resolves its type string to a NotificationType enum.
 */
package com.selnetor.domain.notifications.data

data class NotificationData(
    private val notificationType: String?,
    val transaction: String?,
    val leaderboardName: String?,
    val leaderboardId: String?
) {
    /**
     * Recomputed on each read by a linear, case-sensitive name scan; an unknown or null string
     * yields null.
     */
    val type: NotificationType?
        get() {
            for (type in NotificationType.values()) {
                if (type.name == notificationType) {
                    return type
                }
            }
            return null
        }
}
