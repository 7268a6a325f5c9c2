// Stand-in for the InBrain surveys SDK (com.inbrain.sdk). The real SDK is published only on JitPack
// and is not served by any reachable registry, so this plain replacement has only the members the
// app calls. It has no survey service: availability is a flag tests set (InBrain.surveysAvailable),
// and the survey wall, an intent it starts in the app, opens at once once the SDK is set up.
package com.inbrain.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.inbrain.sdk.callback.GetNativeSurveysCallback
import com.inbrain.sdk.callback.StartSurveysCallback
import com.inbrain.sdk.callback.SurveysAvailableCallback
import com.inbrain.sdk.config.StatusBarConfig
import com.inbrain.sdk.config.ToolBarConfig

class InBrain private constructor() {

    private var configured = false
    private var toolBarConfig: ToolBarConfig? = null
    private var statusBarConfig: StatusBarConfig? = null

    fun setInBrain(context: Context, clientId: String, clientSecret: String, isTestMode: Boolean, userId: String?) {
        configured = true
    }

    fun setToolbarConfig(config: ToolBarConfig) {
        toolBarConfig = config
    }

    fun setStatusBarConfig(config: StatusBarConfig) {
        statusBarConfig = config
    }

    /** Surveys are available only after setInBrain and while the flag says so. */
    fun areSurveysAvailable(context: Context, callback: SurveysAvailableCallback) {
        callback.onSurveysAvailable(configured && surveysAvailable)
    }

    fun showSurveys(activity: Activity, callback: StartSurveysCallback) {
        if (!configured) return callback.onFail("InBrain is not set up: call setInBrain first")
        activity.startActivity(Intent(ACTION_SURVEY_WALL).setPackage(activity.packageName))
        callback.onSuccess()
    }

    /** The stand-in has no survey service, so it has no native surveys to list. */
    fun getNativeSurveys(callback: GetNativeSurveysCallback) {
        callback.nativeSurveysReceived(emptyList())
    }

    companion object {
        private const val ACTION_SURVEY_WALL = "com.inbrain.sdk.action.SURVEY_WALL"
        private val instance = InBrain()

        /** Stand-in state, settable by tests: whether surveys are available. */
        @JvmStatic
        var surveysAvailable: Boolean = false

        @JvmStatic
        fun getInstance(): InBrain = instance
    }
}
