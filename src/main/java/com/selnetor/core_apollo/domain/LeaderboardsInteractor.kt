/*
 * Wraps leaderboard GraphQL operations for callers that want typed results. Each method builds one
 * generated query or mutation from its arguments and sends it through apiClient.query or
 * apiClient.mutation. The response is turned into a Result with toResult, and mapValue then
 * reshapes its payload into an Rto type or a single field. Every call runs inside tryCatch from
 * BaseInteractor. The methods share no state of their own and need no call order.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.PaginatableInteractor
import com.selnetor.core_apollo.data.leaderboard.CreatedLeaderboardRto
import com.selnetor.core_apollo.data.leaderboard.JoiningLeaderboardRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardConfigRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardDetailsRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardParticipantProfileRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardRto
import com.selnetor.core_apollo.data.leaderboard.mapToActiveLeaderboardsRto
import com.selnetor.core_apollo.data.leaderboard.mapToCompletedLeaderboardsRto
import com.selnetor.core_apollo.data.leaderboard.mapToRto
import com.selnetor.core_apollo.leaderboard.ClaimLeaderboardRewardMutation
import com.selnetor.core_apollo.leaderboard.CreateLeaderboardMutation
import com.selnetor.core_apollo.leaderboard.DeleteLeaderboardMutation
import com.selnetor.core_apollo.leaderboard.GetJoiningLeaderboardDataQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardConfigForUserQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardParticipantProfileQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardsQuery
import com.selnetor.core_apollo.leaderboard.JoinLeaderboardMutation
import com.selnetor.core_apollo.leaderboard.LeaveLeaderboardMutation
import com.selnetor.core_apollo.leaderboard.UpdateLeaderboardMutation
import com.selnetor.core_apollo.type.CreateLeaderboardInput
import com.selnetor.core_apollo.type.GetLeaderboardProfileInput
import com.selnetor.core_apollo.type.GetLeaderboardsInput
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

import java.util.Date
import java.util.TimeZone

/**
 * Besides BaseInteractor it implements PaginatableInteractor, but none of the methods here take
 * page arguments.
 */
class LeaderboardsInteractor : BaseInteractor(), PaginatableInteractor {

    /**
     * The query takes no input, so nothing here chooses which config comes back.
     */
    suspend fun getLeaderboardConfig(): Result<LeaderboardConfigRto> = tryCatch {
        apiClient.query(GetLeaderboardConfigForUserQuery())
            .toResult()
            .mapValue { it.mapToRto() }
    }

    /**
     * isCompleted is used twice: once as the server filter, and once to pick the mapper. For
     * example, true builds GetLeaderboardsInput(true) and maps with mapToCompletedLeaderboardsRto,
     * while false uses mapToActiveLeaderboardsRto. Both uses must change together.
     */
    suspend fun getLeaderboards(isCompleted: Boolean): Result<List<LeaderboardRto>> = tryCatch {
        apiClient.query(GetLeaderboardsQuery(GetLeaderboardsInput(isCompleted)))
            .toResult()
            .mapValue { data ->
                if (isCompleted) data.mapToCompletedLeaderboardsRto()
                else data.mapToActiveLeaderboardsRto()
            }
    }

    /**
     * The timezone field is the JVM default zone ID, such as "Europe/Berlin", read when the call
     * runs. The same startDate can therefore be sent with different zones on differently
     * configured devices.
     */
    suspend fun createLeaderboard(name: String, startDate: Date): Result<CreatedLeaderboardRto> = tryCatch {
        apiClient.mutation(CreateLeaderboardMutation(
            CreateLeaderboardInput(
                name = name,
                startDate = startDate,
                timezone = TimeZone.getDefault().id
            )
        ))
            .toResult()
            .mapValue { it.mapToRto() }
    }

    /**
     * mapToRto is one imported name with overloads for different receivers, so Kotlin picks the
     * conversion from the static type of the data.
     */
    suspend fun getJoiningLeaderboardData(id: String): Result<JoiningLeaderboardRto> = tryCatch {
        apiClient.query(GetJoiningLeaderboardDataQuery(id))
            .toResult()
            .mapValue { it.mapToRto() }
    }

    /**
     * Only the String in the joinLeaderboard field is returned, with no Rto mapping.
     */
    suspend fun joinLeaderboard(id: String): Result<String> = tryCatch {
        apiClient.mutation(JoinLeaderboardMutation(id))
            .toResult()
            .mapValue { it.joinLeaderboard }
    }

    suspend fun getLeaderboard(id: String): Result<LeaderboardDetailsRto> = tryCatch {
        apiClient.query(GetLeaderboardQuery(id))
            .toResult()
            .mapValue { it.mapToRto() }
    }

    /**
     * The parameters come as userId then leaderboardId, but the input fills id with leaderboardId.
     * Both are Strings, so swapped arguments still compile.
     */
    suspend fun getLeaderboardParticipantProfile(userId: String, leaderboardId: String): Result<LeaderboardParticipantProfileRto> = tryCatch {
        apiClient.query(GetLeaderboardParticipantProfileQuery(
            GetLeaderboardProfileInput(
                id = leaderboardId,
                userId = userId
            )
        ))
            .toResult()
            .mapValue { it.getLeaderboardParticipantProfile.mapToRto() }
    }

    /**
     * Only the points value of the claim payload is returned, as a Double. The rest of that
     * payload is dropped.
     */
    suspend fun claimLeaderboardReward(id: String): Result<Double> = tryCatch {
        apiClient.mutation(ClaimLeaderboardRewardMutation(id))
            .toResult()
            .mapValue { it.claimLeaderboardReward.points }
    }

    /**
     * Like joinLeaderboard, this returns the raw String field of the mutation data.
     */
    suspend fun leaveLeaderboard(id: String): Result<String> = tryCatch {
        apiClient.mutation(LeaveLeaderboardMutation(id))
            .toResult()
            .mapValue { it.leaveLeaderboard }
    }

    /**
     * The new name is passed to the mutation unchanged, and the result is the updateLeaderboard
     * String field.
     */
    suspend fun updateLeaderboard(id: String, name: String): Result<String> = tryCatch {
        apiClient.mutation(UpdateLeaderboardMutation(id, name))
            .toResult()
            .mapValue { it.updateLeaderboard }
    }

    /**
     * The result is the deleteLeaderboard String field, not a mapped object.
     */
    suspend fun deleteLeaderboard(id: String): Result<String> = tryCatch {
        apiClient.mutation(DeleteLeaderboardMutation(id))
            .toResult()
            .mapValue { it.deleteLeaderboard }
    }
}
