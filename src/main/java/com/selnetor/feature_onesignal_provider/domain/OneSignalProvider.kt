/*
 * Adapts OneSignal to the app's analytics provider contract by forwarding identity, language, user
 * properties, triggers, tags and pause requests to the injected OneSignalInterface. initialize()
 * sets logging, context and app id, and the Koin module calls it on creation. Analytics events
 * themselves are not sent to OneSignal.
 */
package com.selnetor.feature_onesignal_provider.domain

import android.content.Context
import com.onesignal.OneSignal
import com.selnetor.core_analytics_repository.data.AnalyticsSourceType
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.UserProperties
import com.selnetor.core_utils.utils.LocalizationHelper

class OneSignalProvider(
    private val context: Context,
    private val oneSignalInterface: OneSignalInterface,
) : BaseAnalyticsProvider() {
    override fun initialize() {
        // Logcat output is limited to fatal messages and the visual log is off; these levels are
        // set before init so they apply from initialization on.
        oneSignalInterface.setLogLevel(OneSignal.LOG_LEVEL.FATAL, OneSignal.LOG_LEVEL.NONE)
        oneSignalInterface.init(context)
        oneSignalInterface.setAppId("YOUR_ONESIGNAL_APP_ID")
    }

    override val source: AnalyticsSourceType = AnalyticsSourceType.ONE_SIGNAL
    override val providerName: String = "OneSignal"
    override fun log(event: BaseAnalyticsEvent) = Unit
    override fun setUserId(id: String?) {
        // setExternalUserId returns Unit, never null, so the elvis branch runs only when id is
        // null, which clears the external id.
        id?.let { oneSignalInterface.setExternalUserId(it) } ?: oneSignalInterface.removeExternalUserId()
    }
    override fun setUserEmail(email: String?) {
        // A null email is ignored: nothing is sent and no email is cleared.
        email?.let { oneSignalInterface.setUserEmail(it) }
    }
    override fun setUserLanguage() {
        val languageCode = LocalizationHelper.getChosenLanguageCode()
        oneSignalInterface.setUserLanguage(languageCode)
    }

    override fun setUserProperties(userProperties: UserProperties) {
        // Each pair that standardMapping produces for the OneSignal source becomes its own sendTag
        // call.
        standardMapping(userProperties, source).onEach {
            oneSignalInterface.sendTag(it.key, it.value)
        }
    }

    override suspend fun setOneSignalTrigger(trigger: OneSignalTriggers) {
        oneSignalInterface.setTriggers(trigger)
    }

    override fun removeOneSignalTriggers() {
        oneSignalInterface.removeTriggers()
    }

    override fun sendOneSignalTag(tag: OneSignalCRMTestTag) {
        oneSignalInterface.sendTag(tag.key, tag.value)
    }

    override fun pauseOneSignalNotifications() {
        oneSignalInterface.pauseNotifications()
    }
}
