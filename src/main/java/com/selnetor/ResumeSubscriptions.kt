/*
 * When required notifications are present, starts the view-model subscriptions and then cancels
 * the given scope.
 */
package com.selnetor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun MainActivity.resumeSubscriptions(
    scope: CoroutineScope,
    hasRequiredNotifications: Boolean,
) {
    if (hasRequiredNotifications) {
        viewModel.initSubscriptions()
        scope.cancel()
    }
}
