/*
 * Reads and updates the signed-in user's profile: syncing it and fetching the full or minimal
 * profile, id, email, linked accounts, points, creation date, last sync time, invite stats and
 * push-campaign subscription. Plain getters may return null, while updates and some lookups return
 * wrapped results.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_apollo.data.UserProfile
import com.selnetor.core_apollo.data.UserProfileMinimal
import com.selnetor.core_data_repository.data.UpdateUserProfile
import com.selnetor.core_data_repository.data.UserAttaches
import com.selnetor.core_utils.utils.Result as BaseResult
import java.util.Date

interface UserProfileDataRepository {
    suspend fun syncUserData()
    suspend fun getUserProfile(): UserProfile?
    suspend fun setUserProfile(userProfile: UserProfile)
    suspend fun getUserId(): String?
    suspend fun getUserEmail(): String?
    suspend fun updateUserFirstName(firstName: String): BaseResult<String?>
    suspend fun getAttaches(): UserAttaches
    suspend fun getUserProfileWithTotalStepsAndPoints(): UserProfileMinimal?
    suspend fun getUserTotalSpentPoints(): Int
    suspend fun getUserCreateAt(): Date?
    suspend fun getLastSyncDate(): BaseResult<Long?>
    suspend fun getMyUserInviteStats(): BaseResult<Double?>
    suspend fun isSubscribedToPushCampaign(): BaseResult<Boolean>
    /**
     * Like updateUserFirstName, this returns a result holding a nullable String.
     */
    suspend fun updateUserProfile(userProfile: UpdateUserProfile): BaseResult<String?>
}
