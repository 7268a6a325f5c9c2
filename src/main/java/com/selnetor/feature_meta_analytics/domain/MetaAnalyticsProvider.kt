/*
 * Adapts the shared analytics provider contract to Facebook App Events. The Koin module builds one
 * instance with the app context and calls initialize once. After that, setUserId and log send data
 * through the SDK. Every OneSignal, email, language and user-property hook is an empty body.
 */
package com.selnetor.feature_meta_analytics.domain

import android.content.Context
import android.os.Bundle

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.selnetor.core_analytics_repository.data.AnalyticsSourceType
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.UserProperties

class MetaAnalyticsProvider(context: Context) : BaseAnalyticsProvider() {

    override val providerName = "FacebookAppEvents"
    override val source = AnalyticsSourceType.FACEBOOK

    /**
     * Created when the provider is constructed, so the context is needed right away.
     */
    private val appEventsLogger: AppEventsLogger =
        AppEventsLogger.newLogger(context)

    /**
     * Completes SDK startup and turns on automatic event logging and advertiser ID collection.
     */
    override fun initialize() {
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    }

    /**
     * The id, which may be null, is set statically on AppEventsLogger.
     */
    override fun setUserId(id: String?) {
        AppEventsLogger.setUserID(id)
    }

    override fun log(event: BaseAnalyticsEvent) {
        val bundle = Bundle()
        // Every parameter value is stored as its toString text, so 5 arrives as "5". A repeated
        // key keeps the last value.
        event.params.forEach { bundle.putString(it.first, it.second.toString()) }
        appEventsLogger.logEvent(event.name, bundle)
    }

    /**
     * The next hooks are no-ops for this provider.
     */
    override fun removeOneSignalTriggers() {}

    override fun sendOneSignalTag(tag: BaseAnalyticsProvider.OneSignalCRMTestTag) {}

    override suspend fun setOneSignalTrigger(trigger: OneSignalTriggers) {}

    override fun pauseOneSignalNotifications() {}

    override fun setUserEmail(email: String?) {}

    override fun setUserLanguage() {}

    override fun setUserProperties(userProperties: UserProperties) {}
}
