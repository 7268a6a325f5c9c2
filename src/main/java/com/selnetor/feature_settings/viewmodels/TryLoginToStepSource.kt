/*
 * Suspends while stepsDataRepository logs in to the target step source, using the activity passed
 * in.
 */
package com.selnetor.feature_settings.viewmodels

import android.app.Activity

import com.selnetor.core_step_sources.data.StepSourceEnum

suspend fun IntegrationViewModelImpl.tryLoginToStepSource(
    activity: Activity,
    toStepSource: StepSourceEnum,
) {
    stepsDataRepository.loginToStepSource(activity, toStepSource)
}
