/*
 * Forwards shared analytics calls to Firebase Analytics and Crashlytics, tagged with the FIREBASE
 * source. The user id and mapped user properties go to both services, while events go only to
 * Analytics. The OneSignal, language and email hooks do nothing here.
 */
package com.selnetor.feature_firebase_analytics.domain

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.selnetor.core_analytics_repository.data.AnalyticsSourceType
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.UserProperties
import timber.log.Timber

class FirebaseAnalyticsProvider(
    context: Context,
) : BaseAnalyticsProvider() {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val firebaseCrashlytics: FirebaseCrashlytics = Firebase.crashlytics

    override val providerName = "FirebaseAnalytics"

    override val source = AnalyticsSourceType.FIREBASE

    override fun initialize() {
        // Called by the Koin module right after construction.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    override fun setUserId(id: String?) {
        firebaseAnalytics.setUserId(id)
        // Crashlytics takes a non-null id, so a null id becomes an empty string there while
        // Analytics receives null.
        firebaseCrashlytics.setUserId(id.orEmpty())
    }

    override fun log(event: BaseAnalyticsEvent) {
        val bundle = Bundle()
        event.params.forEach {
            // Every parameter becomes a string: the key must actually be a String or the cast
            // throws, and a value such as 42 is sent as "42".
            bundle.putString(it.first as String, it.second.toString())
        }

        firebaseAnalytics.logEvent(event.name, bundle)
    }

    override fun setUserProperties(userProperties: UserProperties) {
        Timber.tag("SelnetorAnalytics").i(userProperties.toString())

        val justMap = standardMapping(userProperties, source)

        // Each pair from standardMapping is written both as a Crashlytics custom key and as an
        // Analytics user property under the same name.
        justMap.forEach {
            //setting for Firebase user_properties
            firebaseCrashlytics.setCustomKey(it.key, it.value)
            firebaseAnalytics.setUserProperty(it.key, it.value)
        }
    }

    override suspend fun setOneSignalTrigger(trigger: OneSignalTriggers) {
        //nothing
    }

    override fun pauseOneSignalNotifications() {
        //nothing
    }

    override fun removeOneSignalTriggers() {
        //nothing
    }

    override fun setUserLanguage() {
        //nothing
    }

    override fun sendOneSignalTag(tag: OneSignalCRMTestTag) {
       //nothing
    }

    override fun setUserEmail(email: String?) {
        //nothing
    }

}
