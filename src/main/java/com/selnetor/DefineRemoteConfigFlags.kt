/*
 * Copies boolean feature flags from Firebase Remote Config into the activity's feature flag
 * manager, then passes the required and recommended Android version codes to versionsData with the
 * current time. Each flag is looked up under its key's firebaseKey and read with asBoolean. The
 * version codes are looked up under fixed key strings and read as longs. A key with no remote or
 * default value reads as false or 0, following Firebase's static defaults.
 */
package com.selnetor

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.selnetor.core_utils.utils.FeatureFlagKey

internal suspend fun MainActivity.defineRemoteConfigFlags(remoteConfig: FirebaseRemoteConfig) {
    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.LeaderboardEnabledKey, remoteConfig.get(FeatureFlagKey.LeaderboardEnabledKey.firebaseKey)
            .asBoolean()
    )

    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.SurveyRewardsEnabledKey, remoteConfig.get(FeatureFlagKey.SurveyRewardsEnabledKey.firebaseKey)
            .asBoolean()
    )
    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.ShowNotificationScreen, remoteConfig.get(FeatureFlagKey.ShowNotificationScreen.firebaseKey)
            .asBoolean()
    )

    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.StreakStartedScreenEnabled, remoteConfig.get(FeatureFlagKey.StreakStartedScreenEnabled.firebaseKey)
            .asBoolean()
    )
    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.StreakBrokenScreenEnabled, remoteConfig.get(FeatureFlagKey.StreakBrokenScreenEnabled.firebaseKey)
            .asBoolean()
    )

    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.ShowPopUpsOnSessionOne,
        remoteConfig.get(FeatureFlagKey.ShowPopUpsOnSessionOne.firebaseKey).asBoolean()
    )
    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.ShowPopUpsOnAllSessions,
        remoteConfig.get(FeatureFlagKey.ShowPopUpsOnAllSessions.firebaseKey).asBoolean()
    )

    featureFlagManager.defineFeatureFlag(
        FeatureFlagKey.PlayToEarnBonusEnabled,
        remoteConfig.get(FeatureFlagKey.PlayToEarnBonusEnabled.firebaseKey).asBoolean()
    )

    // A missing value here comes back as 0.
    val requiredAndroidVersion = remoteConfig.get("android_update_required_from_version_code").asLong()
    val recommendedAndroidVersion = remoteConfig.get("android_update_recommended_from_version_code").asLong()
    // Current time in seconds
    val currentTime = System.currentTimeMillis().div(1000)

    // The timestamp is in whole seconds because integer division drops the remainder, so
    // 12,345,678 ms becomes 12,345 s.
    versionsData.updateVersionsAndLastDate(requiredAndroidVersion, recommendedAndroidVersion, currentTime)
}
