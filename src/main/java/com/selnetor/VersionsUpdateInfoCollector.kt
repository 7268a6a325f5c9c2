/*
 * Passes each versions update state to the activity's update checks as required and recommended
 * version codes.
 */
package com.selnetor

import com.selnetor.core_utils.storage.app_data.FirebaseVersionsUpdateInfoState
import kotlinx.coroutines.flow.FlowCollector

internal class VersionsUpdateInfoCollector(
    private val activity: MainActivity,
) :
    FlowCollector<FirebaseVersionsUpdateInfoState> {
    override suspend fun emit(state: FirebaseVersionsUpdateInfoState) {
        // Argument order matters: the required version code comes first, then the recommended one.
        activity.processAppUpdateChecks(
            state.updateRequiredToVersionCode,
            state.updateRecommendedToVersionCode,
        )
    }
}
