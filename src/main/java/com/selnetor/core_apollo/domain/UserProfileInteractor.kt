/*
 * Reads the user's profile, last sync date, invite stats, spent points and step history, and
 * triggers a data sync, all through the apiClient, timezone and tryCatch inherited from
 * BaseInteractor. Each call converts the Apollo response with toResult, then rebuilds the Result
 * around just the field it needs. Result-returning methods keep Success, Nothing and Failure
 * distinct. The two Int methods collapse everything but Success to 0.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.UserProfile
import com.selnetor.core_apollo.invitations.GetMyUserInviteStatsAndroidQuery
import com.selnetor.core_apollo.points.GetUserTotalSpentPointsAndroidQuery
import com.selnetor.core_apollo.profile.GetProfileAndroidQuery
import com.selnetor.core_apollo.steps.GetUserStepsHistoryAndroidQuery
import com.selnetor.core_apollo.type.TimezoneInput
import com.selnetor.core_apollo.user.GetLastSyncDateAndroidQuery
import com.selnetor.core_apollo.user.SyncUserDataAndroidMutation
import com.selnetor.core_apollo.utils.toDomain
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class UserProfileInteractor : BaseInteractor() {

    /**
     * Exposes only a nullable profile, so callers that need to tell Nothing from Failure have no
     * public path and must change getUserProfileResult's visibility.
     */
    suspend fun getUserProfile(): UserProfile? =
        getUserProfileResult().resultValueOrNull()

    suspend fun getLastSyncDate(): Result<Long> =
        tryCatch {
            // Nothing and Failure are rebuilt with the new type argument rather than reused,
            // because the response's Result is typed by the query data, not by Long.
            when (val result = apiClient
                .query(GetLastSyncDateAndroidQuery(TimezoneInput(timezone.id)))
                .toResult()) {
                is Result.Success -> Result.Success(result.value.getLastSyncDate.time)
                is Result.Nothing -> Result.Nothing<Long>()
                is Result.Failure -> Result.Failure<Long>(result.error)
            }
        }

    suspend fun syncUserData(): Result<Boolean> =
        tryCatch {
            // The mutation reports success as a Boolean payload, so Success(false) is a distinct
            // outcome from Failure.
            when (val result = apiClient
                .mutation(SyncUserDataAndroidMutation())
                .toResult()) {
                is Result.Success -> Result.Success(result.value.syncUserData)
                is Result.Nothing -> Result.Nothing<Boolean>()
                is Result.Failure -> Result.Failure<Boolean>(result.error)
            }
        }

    suspend fun getMyUserInviteStats(): Result<Double> =
        tryCatch {
            when (val result = apiClient
                .query(GetMyUserInviteStatsAndroidQuery())
                .toResult()) {
                is Result.Success -> Result.Success(result.value.getMyUserInviteStats.approvedInvites)
                is Result.Failure -> Result.Failure<Double>(result.error)
                is Result.Nothing -> Result.Nothing<Double>()
            }
        }

    // Falls back to 0 when the request does not succeed or the value is missing.
    suspend fun getUserTotalSpentPoints(): Int {
        val result = tryCatch {
            apiClient
                .query(GetUserTotalSpentPointsAndroidQuery())
                .toResult()
        }
        // A null field and any non-Success result both give 0, so callers cannot tell "no points"
        // from a failed request; if the field is fractional, toInt truncates, so 12.7 becomes 12.
        return if (result is Result.Success) result.value.getUserTotalSpentPoints?.toInt() ?: 0 else 0
    }

    // Falls back to 0 when the request does not succeed or the value is missing.
    suspend fun getUserTotalStepsHistory(): Int {
        val result = tryCatch {
            apiClient
                .query(GetUserStepsHistoryAndroidQuery(TimezoneInput(timezone.id)))
                .toResult()
        }
        // The same zero fallback and toInt narrowing apply to the step total.
        return if (result is Result.Success) result.value.getUserStepsHistory?.toInt() ?: 0 else 0
    }

    private suspend fun getUserProfileResult(): Result<UserProfile> =
        tryCatch {
            when (val result = apiClient
                .query(GetProfileAndroidQuery())
                .toResult()) {
                is Result.Success -> Result.Success(result.value.toDomain())
                is Result.Nothing -> Result.Nothing<UserProfile>()
                is Result.Failure -> Result.Failure<UserProfile>(result.error)
            }
        }

}
