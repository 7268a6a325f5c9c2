/*
 * Describes the OneSignal SDK calls the analytics provider needs (setup, user identity and
 * language, tags, in-app message triggers and pausing), so OneSignalProvider depends on this
 * contract instead of the static SDK.
 */
package com.selnetor.feature_onesignal_provider.domain

import android.content.Context
import com.onesignal.OneSignal
import com.selnetor.core_analytics_repository.data.OneSignalTriggers

interface OneSignalInterface {
    fun init(context: Context)
    fun setLogLevel(inLogCatLevel: OneSignal.LOG_LEVEL?, inVisualLogLevel: OneSignal.LOG_LEVEL?)
    fun setAppId(newAppId: String)
    fun setExternalUserId(externalId: String)
    fun setUserEmail(email: String)
    fun setUserLanguage(language: String)
    fun removeExternalUserId()
    fun sendTag(key: String?, value: String?)
    suspend fun setTriggers(trigger: OneSignalTriggers)
    fun removeTriggers()
    fun pauseNotifications()
}
