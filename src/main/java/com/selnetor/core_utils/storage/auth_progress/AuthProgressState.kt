/*
 * Holds auth progress flags in an immutable data class. The nullable flags default to null, so an
 * unset flag differs from false, and shouldShowNotificationsInOnboarding defaults to true.
 */
package com.selnetor.core_utils.storage.auth_progress

data class AuthProgressState(
    val isRegionConfirmed: Boolean = false,
    val isStepSourceChoiceConfirmed: Boolean = false,
    val isOnboardingPassed: Boolean? = null,
    val isSignUpPassed: Boolean? = null,
    val isSignUpFlow: Boolean? = null,
    val userRequiredToAuthViaAccounts: Boolean? = null,
    val shouldShowNotificationsInOnboarding: Boolean = true,
)
