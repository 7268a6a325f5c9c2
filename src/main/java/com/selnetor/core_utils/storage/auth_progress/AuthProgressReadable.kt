/*
 * Declares suspending queries on auth progress. The three permission-related queries take
 * forceSkipPermissions, which defaults to false.
 */
package com.selnetor.core_utils.storage.auth_progress

interface AuthProgressReadable {
    suspend fun isUserCompletedAuthFlow(
        forceSkipPermissions: Boolean = false
    ): Boolean

    suspend fun isUseNotificationsConfirmed(
        forceSkipPermissions: Boolean = false
    ): Boolean

    suspend fun getUseNotifications(
        forceSkipPermissions: Boolean = false
    ): Boolean

    suspend fun isSignUpPassed(): Boolean
    suspend fun isOnboardingPassed(): Boolean
    suspend fun isSignUpFlow(): Boolean

    suspend fun isRegionConfirmed(): Boolean
    suspend fun isStepSourceChoiceConfirmed(): Boolean
}
