/*
 * Passes the activity and the chosen step source to the steps data repository to log in.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.app.Activity
import com.selnetor.core_step_sources.data.StepSourceEnum

internal suspend fun ConfigurationViewModelImpl.loginWithStepSource(
    activity: Activity,
    stepSource: StepSourceEnum
) {
    stepsDataRepository.loginToStepSource(activity = activity, stepSource = stepSource)
}
