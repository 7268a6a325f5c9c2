/*
 * Forwards each non-null versions update state to the activity's update checks.
 */
package com.selnetor

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun collectVersionsUpdateInfo(activity: MainActivity) {
    activity.versionsData.state.filterNotNull().collect(VersionsUpdateInfoCollector(activity))
}
