// Stand-in for the InBrain surveys SDK (com.inbrain.sdk). The real SDK is published only on JitPack
// and is not served by any reachable registry, so this plain replacement has only the members the
// app calls. It has no survey service: availability is a flag tests set (InBrain.surveysAvailable),
// and the survey wall opens at once once the SDK is set up.
package com.inbrain.sdk.callback

import com.inbrain.sdk.model.Survey

interface StartSurveysCallback {
    fun onSuccess()
    fun onFail(reason: String)
}

/**
 * The SDK calls onSurveysAvailable. The app implements this callback under two names, so both are
 * here: by default onSurveysAvailable passes the answer on to onResult.
 */
interface SurveysAvailableCallback {
    fun onSurveysAvailable(available: Boolean) = onResult(available)
    fun onResult(available: Boolean) {}
}

fun interface GetNativeSurveysCallback {
    fun nativeSurveysReceived(surveys: List<Survey>)
}
