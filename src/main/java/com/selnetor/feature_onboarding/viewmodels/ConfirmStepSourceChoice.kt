/*
 * Marks the step source choice as confirmed, logs in to that source inside loadableBlock, then
 * runs the end action on the main thread once the login call returns.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.app.Activity
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.storage.auth_progress.AuthProgressEditable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConfigurationViewModelImpl.confirmStepSourceChoice(
    activity: Activity,
    stepSource: StepSourceEnum,
    endAction: () -> Unit
) {
    // mark that user has made decision
    (authProgress as AuthProgressEditable).setStepSourceChoiceConfirmed()

    val min = 1000L
    val max = 2500L

    // Random value from 1000 to 2500 inclusive, for example 1730, passed to loadableBlock as
    // optionalDelayBefore.
    val randomProgress = (min..max).random()

    loadableBlock(
        optionalDelayBefore = randomProgress
    ) {
        loginWithStepSource(
            activity = activity,
            stepSource = stepSource
        )
    }

    withContext(Dispatchers.Main) {
        confirmButtonEndAction(endAction)
    }
}
