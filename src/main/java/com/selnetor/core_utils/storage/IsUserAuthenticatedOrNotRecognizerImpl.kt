/*
 * Implements the recognizer by forwarding each call to one of three storages and adds no logic of
 * its own. The token check goes to credentialsStorage. Social-account, region-code and step-source
 * reads go to generalData. Every other auth step, including the forceSkipPermissions variants,
 * goes to authProgress. Results, nulls included, come back unchanged.
 */
package com.selnetor.core_utils.storage

import com.selnetor.core_utils.utils.FeatureFlagManager

class IsUserAuthenticatedOrNotRecognizerImpl(
    val credentialsStorage: CredentialsStorage,
    val authProgress: AuthProgressStorage,
    val generalData: GeneralDataStorage,
    val featureFlagManager: FeatureFlagManager,
) : IsUserAuthenticatedOrNotRecognizer {

    override suspend fun isTokenExists(): Boolean =
        credentialsStorage.isTokenExists()

    /**
     * forceSkipPermissions is passed through unchanged, so any permission skipping is decided
     * inside AuthProgressStorage.
     */
    override suspend fun isUserCompletedAuthFlow(forceSkipPermissions: Boolean): Boolean =
        authProgress.isUserCompletedAuthFlow(forceSkipPermissions)

    override suspend fun isAnySocialAccountAttached(): Boolean =
        generalData.isAnySocialAccountAttached()

    override suspend fun isRegionConfirmed(): Boolean =
        authProgress.isRegionConfirmed()

    override suspend fun isUseNotificationsConfirmed(forceSkipPermissions: Boolean): Boolean =
        authProgress.isUseNotificationsConfirmed(forceSkipPermissions)

    /**
     * May return null when generalData has no stored region, and this method does not replace that
     * with a default.
     */
    override suspend fun getUserRegionCode(): String? =
        generalData.getUserRegionCode()

    override suspend fun isStepSourceChoiceConfirmed(): Boolean =
        authProgress.isStepSourceChoiceConfirmed()

    override suspend fun getUseNotifications(forceSkipPermissions: Boolean): Boolean =
        authProgress.getUseNotifications(forceSkipPermissions)

    override suspend fun isOnboardingPassed(): Boolean =
        authProgress.isOnboardingPassed()

    override suspend fun isSignUpPassed(): Boolean =
        authProgress.isSignUpPassed()

    override suspend fun isSignUpFlow(): Boolean =
        authProgress.isSignUpFlow()

    /**
     * Nullable like the region code; callers must handle a missing step-source name themselves.
     */
    override suspend fun getStepSourceEnumName(): String? =
        generalData.getStepSourceEnumName()

}
