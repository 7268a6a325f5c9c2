/*
 * Holds an optional amount value for a notification transaction.
 */
package com.selnetor.domain.notifications.data

data class NotificationTransaction(
    val amount: Float?
)
