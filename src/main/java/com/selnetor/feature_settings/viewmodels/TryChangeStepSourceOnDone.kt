/*
 * Returns a lambda that retries the recorded step-source switch and then invokes the callback it
 * is given.
 */
package com.selnetor.feature_settings.viewmodels

import android.app.Activity

fun IntegrationViewModelImpl.tryChangeStepSourceOnDone(
    activity: Activity, sources: TriedToChangeStepSource
): (() -> Unit) -> Unit = {
    tryChangeStepSource(activity, sources.fromStepSource, sources.toStepSource)
    it.invoke()
}
