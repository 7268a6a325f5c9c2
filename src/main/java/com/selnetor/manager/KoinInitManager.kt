/*
 * Starts the global Koin container for the app, binds the Application as its Android context and
 * loads the app, core and feature modules in one call. The GraphQL HTTP and WebSocket endpoints
 * handed to the Apollo module come from JVM system properties and fall back to fixed defaults when
 * those properties are unset. Init managers that look up dependencies from the Application's Koin
 * scope, such as AnalyticsInteractorInitManager, depend on this one having run first.
 */
package com.selnetor.manager

import android.app.Application
import com.example.feature_privonor.di.featurePrivonorModule
import com.example.feature_health_connect.di.featureHealthConnectSourceModule
import com.selnetor.core_analytics_repository.di.coreAnalyticsModule
import com.selnetor.core_apollo.di.coreApolloModule
import com.selnetor.core_data_repository.di.coreDataRepository
import com.selnetor.core_languages.di.coreRegionsLanguagesModule
import com.selnetor.core_navigation.di.coreNavigationModule
import com.selnetor.core_step_sources.di.coreStepSourcesModule
import com.selnetor.core_utils.di.coreUtilsModule
import com.selnetor.di.appModule
import com.selnetor.feature_adjust_analytics.di.featureAdjustAnalyticsModule
import com.selnetor.feature_dashboard.di.featureDashboardModule
import com.selnetor.feature_firebase_analytics.di.featureFirebaseAnalyticsModule
import com.selnetor.feature_fit_bit.di.featureFitbitSourceModule
import com.selnetor.feature_google_ads.di.featureGoogleAdsModule
import com.selnetor.feature_google_fit.di.featureGoogleFitSourceModule
import com.selnetor.feature_google_rate_us.di.featureGoogleRateUsModule
import com.selnetor.feature_invite_friends.presentation.di.featureInviteFriendsModule
import com.selnetor.feature_leaderboard.di.featureLeaderboardModule
import com.selnetor.feature_marketplace.di.featureMarketplaceModule
import com.selnetor.feature_meta_analytics.di.featureMetaAnalyticsModule
import com.selnetor.feature_my_orders.di.featureMyOrdersModule
import com.selnetor.feature_offer_details.di.featureOfferDetailsModule
import com.selnetor.feature_onboarding.di.featureOnboardingModule
import com.selnetor.feature_onesignal_provider.di.featureOneSignalProviderModule
import com.selnetor.feature_points_history.di.featurePointsHistoryModule
import com.selnetor.feature_profile.di.featureProfileModule
import com.selnetor.feature_rewards.di.featureRewardsModule
import com.selnetor.feature_settings.di.featureSettingsModule
import com.selnetor.feature_steps_history.di.featureStepsHistoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class KoinInitManager(private val application: Application) : InitManager {

    override fun init() {
        // startKoin sets a process-wide context, and calling it again while one is already running
        // throws, so init should run only once per process.
        startKoin {
            // Registering the Application lets module definitions obtain a Context through
            // androidContext().
            androidContext(application)
            // All listed modules share one container and their definitions are resolved when
            // requested, so a definition can depend on one from a module listed after it. Each
            // endpoint property is read independently. For example, setting only selnetor.api.url
            // changes the HTTP endpoint, while the WebSocket endpoint keeps its default unless
            // selnetor.api.wss is also set.
            modules(
                appModule(),
                coreAnalyticsModule(),
                coreApolloModule(System.getProperty("selnetor.api.url") ?: "https://api.service.example/v3/graphql",
                    System.getProperty("selnetor.api.wss") ?: "wss://api.service.example/v3/graphql"
                ),
                coreDataRepository(),
                coreNavigationModule(),
                coreRegionsLanguagesModule(),
                coreStepSourcesModule(),
                coreUtilsModule(),
                featureAdjustAnalyticsModule(),
                featureDashboardModule(),
                featureFirebaseAnalyticsModule(),
                featureMetaAnalyticsModule(),
                featureFitbitSourceModule(),
                featureGoogleFitSourceModule(),
                featureHealthConnectSourceModule(),
                featureGoogleAdsModule(),
                featureGoogleRateUsModule(),
                featureInviteFriendsModule(),
                featureLeaderboardModule(),
                featureMarketplaceModule(),
                featureMyOrdersModule(),
                featureOfferDetailsModule(),
                featureOnboardingModule(),
                featureOneSignalProviderModule(),
                featurePointsHistoryModule(),
                featureProfileModule(),
                featureRewardsModule(),
                featureSettingsModule(),
                featureStepsHistoryModule(),
                featurePrivonorModule(),
            )
        }
    }
}
