/*
 * Takes the analytics interactor and four analytics providers from the application's Koin scope
 * and registers each provider with the interactor. The fields are lateinit and stay unassigned
 * until init runs, so reading any of them earlier throws UninitializedPropertyAccessException.
 * Koin has to be started before init is called, because the scope lookup reads the global Koin
 * context that KoinInitManager creates with startKoin.
 */
package com.selnetor.manager

import android.app.Application
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.feature_adjust_analytics.domain.AdjustAnalyticsProvider
import com.selnetor.feature_firebase_analytics.domain.FirebaseAnalyticsProvider
import com.selnetor.feature_meta_analytics.domain.MetaAnalyticsProvider
import com.selnetor.feature_onesignal_provider.domain.OneSignalProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class AnalyticsInteractorInitManager(private val application: Application) : InitManager {

    lateinit var analyticsInteractor: AnalyticsInteractor
    lateinit var firebaseAnalyticsProvider: FirebaseAnalyticsProvider
    lateinit var adjustAnalyticsProvider: AdjustAnalyticsProvider
    lateinit var oneSignalAnalyticsProvider: OneSignalProvider
    lateinit var metaAnalyticsProvider: MetaAnalyticsProvider

    /**
     * The opt-in is needed because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun init() {
        // Obtain the scope
        val scope = application.getKoinScope()

        // Now fetch the dependencies
        analyticsInteractor = scope.get()
        // Each scope.get() is resolved from the declared type of the field it is assigned to.
        firebaseAnalyticsProvider = scope.get()
        adjustAnalyticsProvider = scope.get()
        oneSignalAnalyticsProvider = scope.get()
        metaAnalyticsProvider = scope.get()

        // Add analytics providers to the interactor
        analyticsInteractor.addAnalyticsProvider(firebaseAnalyticsProvider)
        // Providers are handed to the interactor in the order Firebase, Adjust, OneSignal and then
        // Meta.
        analyticsInteractor.addAnalyticsProvider(adjustAnalyticsProvider)
        analyticsInteractor.addAnalyticsProvider(oneSignalAnalyticsProvider)
        analyticsInteractor.addAnalyticsProvider(metaAnalyticsProvider)
    }
}
