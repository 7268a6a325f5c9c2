/*
 * Write side of the user-data store, covering profile fields, wallet balance, first-time flags,
 * linked social ids, sync info and the login and sign-up attempt maps. Two invalidation entry
 * points cover account deletion and logout, and only the logout one suspends.
 */
package com.selnetor.core_utils.storage.general_data

interface GeneralDataEditable {

    fun invalidateAfterDeleteAccount()

    suspend fun invalidateAfterLogout()

    /**
     * oldEmail has a default but sits mid-list, so callers who omit it must name every later
     * argument.
     */
    suspend fun saveUserProfile(
        firstName: String?,
        lastName: String?,
        email: String?,
        oldEmail: String? = null,
        streetAddress: String?,
        postalCode: String?,
        city: String?,
        countryCode: String?,
        photo: String? = null,
        createdAt: Long? = null
    )

    suspend fun setWalletBalance(balance: Int)

    suspend fun setInvitedUser(invitedUser: Boolean)

    suspend fun setStepSourceEnumName(stepSourceEnumName: String?)

    /**
     * A separate call from passing null to setStepSourceEnumName, which also accepts null.
     */
    suspend fun clearStepSourceEnumName()

    suspend fun setUserID(value: String?)

    suspend fun setUserRegionCode(value: String?)

    suspend fun setIsSubscribedToPushCampaign(isSubscribedToPushCampaign: Boolean)

    suspend fun setCurrentStreakDayNumber(lastCurrentStreakDayNumber: Int?)

    suspend fun setIsFirstDailyRewardClaimed(isFirstDailyRewardClaimed: Boolean)

    suspend fun setIsFirstDashboardViewed(isFirstDashboardViewed: Boolean)

    suspend fun setIsFirstOfferViewed(isFirstOfferViewed: Boolean)

    suspend fun setGoogleAccountId(tokenId: String?)

    suspend fun setFacebookAccountId(tokenId: String?)

    suspend fun removeGoogleAccountId()

    suspend fun removeFacebookAccountId()

    suspend fun setLastSyncDate(lastSyncDate: Long)

    suspend fun setLatestDailySteps(latestDailySteps: Int)

    /**
     * There is no per-entry setter, so callers pass the whole map.
     */
    suspend fun setUserLoginAttemptsMap(attempts: Map<String, Long>)

    suspend fun setUserSignUpAttemptsMap(attempts: Map<String, Long>)
}
