/*
 * Defines the read-only view used to decide whether a user is signed in and how far sign-up has
 * gone. It joins token checks, auth-progress reads and three profile values. A fixed stub instance
 * answers every call with constants and reads no storage.
 */
package com.selnetor.core_utils.storage

import com.selnetor.core_languages.regions.Regions
import com.selnetor.core_utils.storage.auth_progress.AuthProgressReadable

/**
 * Adds the step-source name, the region code and the social-account check on top of the inherited
 * credential and auth-progress queries.
 */
interface IsUserAuthenticatedOrNotRecognizer : CredentialsIsAuthorized, AuthProgressReadable {
    suspend fun getStepSourceEnumName(): String?
    suspend fun getUserRegionCode(): String?
    suspend fun isAnySocialAccountAttached(): Boolean
}

/**
 * Stub recognizer that returns fixed answers without reading any stored state.
 */
val emptyIsUserAuthenticatedOrNotRecognizer: IsUserAuthenticatedOrNotRecognizer =
    object : IsUserAuthenticatedOrNotRecognizer {
        override suspend fun isTokenExists(): Boolean = false

        override suspend fun isRegionConfirmed(): Boolean = true

        override suspend fun isStepSourceChoiceConfirmed(): Boolean  = true

        override suspend fun isUseNotificationsConfirmed(forceSkipPermissions: Boolean): Boolean  = true

        override suspend fun isAnySocialAccountAttached(): Boolean = true

        // The stub returns a fixed region from Regions. It reports no token and an unfinished auth
        // flow, even though its single confirmation steps return true.
        override suspend fun getUserRegionCode(): String = Regions.poland.regionCode

        override suspend fun isUserCompletedAuthFlow(forceSkipPermissions: Boolean): Boolean = false

        override suspend fun getStepSourceEnumName(): String =
            "Fitbit"

        override suspend fun getUseNotifications(forceSkipPermissions: Boolean): Boolean = false

        override suspend fun isOnboardingPassed(): Boolean = false

        override suspend fun isSignUpPassed(): Boolean = false

        override suspend fun isSignUpFlow(): Boolean = false
    }
