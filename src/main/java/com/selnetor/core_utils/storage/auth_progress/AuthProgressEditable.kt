/*
 * Declares setters for the sign-up, onboarding, region, notification and step-source progress
 * flags. It also declares resets for a new user ID, for logout and for account deletion.
 */
package com.selnetor.core_utils.storage.auth_progress

interface AuthProgressEditable {

    suspend fun setUserRequiresToAuthViaAccounts(userRequiresToAuthViaAccounts: Boolean)

    suspend fun setIsSignUpPassed()
    suspend fun setIsOnboardingPassed()
    suspend fun setIsSignUpFlow(isSignUpFlow: Boolean)

    suspend fun setRegionIsConfirmed()
    suspend fun setShouldShowNotificationsInOnboarding()
    /**
     * Because the parameter defaults to true, calling this with no argument marks the choice as
     * confirmed.
     */
    suspend fun setStepSourceChoiceConfirmed(
        isStepSourceChoiceConfirmed: Boolean = true
    )

    suspend fun clearDataOnNewUserID()
    suspend fun clearIsOnboardingPassed()

    suspend fun invalidateAfterLogout()
    /**
     * This is the only member that is not suspending, so it can be called outside a coroutine.
     */
    fun invalidateAfterDeleteAccount()
}
