/*
 * Read side of the user-data store, mirroring the editable setters. Optional values come back
 * nullable, while flags and attempt maps are non-null, and getUserIDFlow offers the user id as a
 * Flow for observing changes.
 */
package com.selnetor.core_utils.storage.general_data

import kotlinx.coroutines.flow.Flow

interface GeneralDataReadable {

    /**
     * The result is nullable, so callers must handle an absent profile.
     */
    suspend fun getUserProfile(): UserProfileLocal?

    suspend fun areAllNecessaryPersonalInfoFilled(): Boolean

    suspend fun isSubscribedToPushCampaign(): Boolean

    suspend fun getWalletBalance(): Int?

    suspend fun getInvitedUser(): Boolean

    suspend fun getStepSourceEnumName(): String?

    suspend fun getUserID(): String?

    suspend fun getUserIDFlow(): Flow<String?>

    suspend fun getUserRegionCode(): String?

    suspend fun getCurrentStreakDayNumber(): Int?

    suspend fun isFirstDailyRewardClaimed(): Boolean

    suspend fun isFirstDashboardViewed(): Boolean

    suspend fun isFirstOfferViewed(): Boolean

    suspend fun getGoogleAccountId(): String?

    suspend fun getFacebookAccountId(): String?

    suspend fun isAnySocialAccountAttached(): Boolean

    /**
     * Returns a nullable Long, unlike the non-null Long passed to setLastSyncDate.
     */
    suspend fun getLastSyncDate(): Long?

    suspend fun getLatestDailySteps(): Int?

    suspend fun getUserLoginAttemptsMap(): Map<String, Long>

    suspend fun getUserSignUpAttemptsMap(): Map<String, Long>
}
