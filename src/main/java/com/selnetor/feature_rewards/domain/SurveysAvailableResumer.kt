/*
 * Bridges InBrain's survey-availability callback into a suspended coroutine by resuming the given
 * continuation with the reported flag.
 */
package com.selnetor.feature_rewards.domain

import com.inbrain.sdk.callback.SurveysAvailableCallback
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

internal class SurveysAvailableResumer(
    private val continuation: CancellableContinuation<Boolean>
) : SurveysAvailableCallback {

    override fun onSurveysAvailable(available: Boolean) {
        Timber.d("InBrain - checkIfSurveyIsAvailable: $available")
        // A continuation can be resumed only once, so each instance relies on this callback firing
        // a single time.
        continuation.resume(available)
    }
}
