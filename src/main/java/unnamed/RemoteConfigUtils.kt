/*
 * Pushes the user's region code to Firebase Analytics, then fetches and activates Firebase Remote
 * Config and copies eight boolean flags into FeatureFlagManager. The suspend function wraps this
 * callback-based work with suspendCoroutine, so the caller waits until the flags are stored. Work
 * runs on Dispatchers.IO in two steps: an outer coroutine starts the fetch, and the completion
 * listener launches a second coroutine. That second coroutine writes the flags, updates
 * AuthProgress from the notification-screen flag and resumes the caller. The region property is
 * set before the fetch begins.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.isFlagEnabled
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Resumes only with true, so the result signals that the flag pass has finished rather than
 * whether the fetch succeeded.
 */
suspend fun handleRemoteConfigurations(
    generalData: GeneralDataStorage,
    featureFlagManager: FeatureFlagManager,
    authProgress: AuthProgress
): Boolean = suspendCoroutine { continuation ->
    CoroutineScope(Dispatchers.IO).launch {
        val regionCode = generalData.getUserRegionCode()
        Firebase.analytics.setUserProperty("market", regionCode)
        Timber.tag("AppFeatureFlag").d("Firebase Analytics set with region code: %s", regionCode)

        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // With a zero interval, each call asks the server for new values instead of using
            // cached ones.
            minimumFetchIntervalInSeconds = 0L
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The listener runs on success and on failure, so the flags below take whatever values
        // Remote Config holds afterwards, which are the defaults or earlier activated values if
        // the fetch failed.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            Timber.tag("AppFeatureFlag").d("fetched remote configs")
            CoroutineScope(Dispatchers.IO).launch {
                // Each flag pairs a FeatureFlagKey with its firebaseKey string and reads it with
                // asBoolean().
                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.LeaderboardEnabledKey,
                    remoteConfig[FeatureFlagKey.LeaderboardEnabledKey.firebaseKey].asBoolean()
                )

                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.SurveyRewardsEnabledKey,
                    remoteConfig[FeatureFlagKey.SurveyRewardsEnabledKey.firebaseKey].asBoolean()
                )

                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.ShowNotificationScreen,
                    remoteConfig[FeatureFlagKey.ShowNotificationScreen.firebaseKey].asBoolean()
                )

                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.StreakStartedScreenEnabled,
                    remoteConfig[FeatureFlagKey.StreakStartedScreenEnabled.firebaseKey].asBoolean()
                )
                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.StreakBrokenScreenEnabled,
                    remoteConfig[FeatureFlagKey.StreakBrokenScreenEnabled.firebaseKey].asBoolean()
                )
                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.ShowPopUpsOnSessionOne,
                    remoteConfig[FeatureFlagKey.ShowPopUpsOnSessionOne.firebaseKey].asBoolean()
                )
                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.ShowPopUpsOnAllSessions,
                    remoteConfig[FeatureFlagKey.ShowPopUpsOnAllSessions.firebaseKey].asBoolean()
                )
                featureFlagManager.defineFeatureFlag(
                    FeatureFlagKey.PlayToEarnBonusEnabled,
                    remoteConfig[FeatureFlagKey.PlayToEarnBonusEnabled.firebaseKey].asBoolean()
                )
                // Holds the ShowNotificationScreen flag value itself. For example, when it is
                // true, confirmed is set to false and onboarding is told to show the notifications
                // step; when it is false, confirmed is true and the step is not requested.
                val isConfirmed = remoteConfig[FeatureFlagKey.ShowNotificationScreen.firebaseKey].asBoolean()

                // Mark as confirmed if the remote flag is OFF.
                authProgress.isUseNotificationsConfirmed(!isConfirmed)

                if (remoteConfig[FeatureFlagKey.ShowNotificationScreen.firebaseKey].asBoolean()) {
                    authProgress.setShouldShowNotificationsInOnboarding()
                }

                // Reads the values back from featureFlagManager.state, so the log shows what was
                // stored, not just what was fetched.
                Timber.tag("AppFeatureFlag")
                    .d("ShowPopUpsOnSessionOne: %s", featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowPopUpsOnSessionOne))
                Timber.tag("AppFeatureFlag")
                    .d("ShowPopUpsOnAllSessions: %s", featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowPopUpsOnAllSessions))
                Timber.tag("AppFeatureFlag")
                    .d("ShowNotificationScreen: %s", featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen))
                Timber.tag("AppFeatureFlag").d("Entering On Success")
                Timber.tag("AppFeatureFlag").d("Left On Success")
                // A continuation may be resumed only once, so the resume happens a single time and
                // the inner scope is then cancelled.
                if (isActive) {
                    continuation.resume(true)
                    this.cancel()
                }
            }
        }
    }
}
