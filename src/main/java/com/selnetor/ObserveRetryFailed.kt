/*
 * Requests the server exception sheet for each retryFailed channel element.
 */
package com.selnetor

import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun observeRetryFailed(activity: MainActivity) {
    activity.apiClient.retryFailed.receiveAsFlow().collect(ServerExceptionSheetCollector(activity))
}
