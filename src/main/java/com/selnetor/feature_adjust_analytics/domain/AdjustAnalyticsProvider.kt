/*
 * Sends analytics events to the Adjust SDK as one provider behind the shared BaseAnalyticsProvider
 * interface. initialize must run first: it builds the AdjustConfig, starts the SDK and registers
 * activity callbacks that forward resume and pause to Adjust. log turns each event into an
 * AdjustEvent, while user e-mail, properties, language and all OneSignal hooks are no-ops here.
 */
package com.selnetor.feature_adjust_analytics.domain

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.selnetor.core_analytics_repository.data.AnalyticsSourceType
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.UserProperties
import java.net.UnknownHostException

class AdjustAnalyticsProvider(
    private val application: Application
) : BaseAnalyticsProvider() {

    override val providerName: String
        get() = "AdjustAnalytics"

    override val source: AnalyticsSourceType
        get() = AnalyticsSourceType.ADJUST

    override fun initialize() {
        config = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config?.setLogLevel(LogLevel.SUPRESS)
        config?.setSendInBackground(false)
        // The SDK starts with the config built just above, so config settings must be applied
        // before this call.
        Adjust.onCreate(config)
        // Registering at application level means every activity's resume and pause reach Adjust
        // without per-activity code.
        application.registerActivityLifecycleCallbacks(adjustLifecycleCallbacks)
    }

    override fun setUserId(id: String?) {
        // The safe call makes this a no-op while config is still null, that is, before initialize
        // has run.
        config?.setExternalDeviceId(id)
    }

    override fun setUserEmail(email: String?) {
        // Do nothing
    }

    override fun setUserProperties(userProperties: UserProperties) {
        // Do nothing
    }

    override fun sendOneSignalTag(tag: BaseAnalyticsProvider.OneSignalCRMTestTag) {
        // Do nothing
    }

    override suspend fun setOneSignalTrigger(trigger: OneSignalTriggers) {
        // Do nothing
    }

    override fun removeOneSignalTriggers() {
        // Do nothing
    }

    override fun setUserLanguage() {
        // Do nothing
    }

    override fun pauseOneSignalNotifications() {
        // Do nothing
    }

    override fun log(event: BaseAnalyticsEvent) {
        // Any exception from building or tracking the event is printed and swallowed, so a failed
        // event never reaches the caller.
        try {
            val adjustEvent = AdjustEvent(event.name)
            adjustEvent.eventToken = event.key
            Adjust.trackEvent(adjustEvent)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built during construction, so it is ready when initialize registers it.
     */
    private val adjustLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Do nothing
            }

            override fun onActivityStarted(activity: Activity) {
                // Do nothing
            }

            // Only resume and pause are forwarded, which is the pair of calls Adjust uses to track
            // sessions.
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityStopped(activity: Activity) {
                // Do nothing
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // Do nothing
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Do nothing
            }
        }

    /**
     * Stays null until initialize assigns it, and because it is a public var, other code may read
     * or replace it.
     */
    var config: AdjustConfig? = null
}
