/*
 * Callback for starting the InBrain survey wall that only writes a debug log line on success or
 * failure.
 */
package com.selnetor.feature_rewards.domain

import com.inbrain.sdk.callback.StartSurveysCallback
import timber.log.Timber

class SurveyWallCallback : StartSurveysCallback {

    override fun onSuccess() {
        Timber.d("InBrain - openSurveyWall, onSuccess")
    }

    override fun onFail(reason: String) {
        Timber.d("InBrain - openSurveyWall, onFail")
    }
}
