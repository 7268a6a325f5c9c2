/*
 * Implements OneSignalInterface as direct calls to the static OneSignal SDK, except for triggers.
 * The first-time triggers check flags in GeneralDataStorage so that each is added only once.
 * Removing triggers clears the SDK keys but leaves those flags as they are.
 */
package com.selnetor.feature_onesignal_provider.domain

import android.content.Context
import com.onesignal.OneSignal
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_utils.storage.GeneralDataStorage

class OneSignalWrapper(
    private val generalDataStorage: GeneralDataStorage,
) : OneSignalInterface {
    override fun init(context: Context) {
        OneSignal.initWithContext(context)
    }

    override fun setLogLevel(inLogCatLevel: OneSignal.LOG_LEVEL?, inVisualLogLevel: OneSignal.LOG_LEVEL?) {
        OneSignal.setLogLevel(inLogCatLevel, inVisualLogLevel)
    }

    override fun setAppId(newAppId: String) {
        OneSignal.setAppId(newAppId)
    }

    override fun setExternalUserId(externalId: String) {
        OneSignal.setExternalUserId(externalId)
    }

    override fun setUserEmail(email: String) {
        OneSignal.setEmail(email)
    }

    override fun setUserLanguage(language: String) {
        OneSignal.setLanguage(language)
    }

    override fun removeExternalUserId() {
        OneSignal.removeExternalUserId()
    }

    override fun sendTag(key: String?, value: String?) {
        OneSignal.sendTag(key, value)
    }

    override suspend fun setTriggers(trigger: OneSignalTriggers) {
        // A handled trigger is added with value true only if its stored flag is unset, and the
        // flag is then saved. For example, a second FIRST_OFFER_VIEWED call finds
        // isFirstOfferViewed true and returns early. Other entries do nothing.
        when (trigger) {
            OneSignalTriggers.FIRST_DASHBOARD_VIEWED -> {
                if (generalDataStorage.isFirstDashboardViewed()) return
                OneSignal.addTrigger(trigger.trigger, true)
                generalDataStorage.setIsFirstDashboardViewed(true)
            }

            OneSignalTriggers.FIRST_DAILY_REWARD_CLAIMED -> {
                if (generalDataStorage.isFirstDailyRewardClaimed()) return
                OneSignal.addTrigger(trigger.trigger, true)
                generalDataStorage.setIsFirstDailyRewardClaimed(true)
            }

            OneSignalTriggers.FIRST_OFFER_VIEWED -> {
                if (generalDataStorage.isFirstOfferViewed()) return
                OneSignal.addTrigger(trigger.trigger, true)
                generalDataStorage.setIsFirstOfferViewed(true)
            }

            else -> Unit
        }
    }

    override fun removeTriggers() {
        // Removes the key of every enum entry, including the ones setTriggers ignores. The stored
        // flags stay set, so removed first-time triggers are not added again later.
        OneSignalTriggers.entries.forEach {
            OneSignal.removeTriggerForKey(it.trigger)
        }
    }

    override fun pauseNotifications() {
        // Only in-app messages are paused; push delivery is not changed here.
        OneSignal.pauseInAppMessages(true)
    }
}
