/*
 * Adapts leaderboard calls from an interactor into repository results. Each successful payload is
 * turned into a domain model by the mapper functions, while Nothing and Failure pass through with
 * the same error. Most methods make one stateless request. The one piece of shared state is a flow
 * holding the name of the leaderboard most recently loaded or renamed. getLeaderboard and
 * updateLeaderboardName write it on success, and getLeaderboardName exposes it. Observers see null
 * until one of those two calls succeeds.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_apollo.domain.LeaderboardsInteractor
import com.selnetor.core_data_repository.data.leaderboard.CreatedLeaderboard
import com.selnetor.core_data_repository.data.leaderboard.JoiningLeaderboard
import com.selnetor.core_data_repository.data.leaderboard.Leaderboard
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardConfig
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardDetails
import com.selnetor.core_data_repository.data.leaderboard.ParticipantProfile
import com.selnetor.core_data_repository.data.mapper.mapToDomain
import com.selnetor.core_data_repository.data.mapper.mapToLeaderboardRtoList
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

internal class LeaderboardRepositoryImpl(
    private val leaderboardsInteractor: LeaderboardsInteractor
) : LeaderboardRepository {

    /**
     * Starts as null, and only setLeaderboardName writes to it, so it holds whichever successful
     * load or rename happened last, not necessarily the screen currently shown.
     */
    private val _stateLeaderboardName = MutableStateFlow<String?>(null)

    override suspend fun getLeaderboardConfig(): Result<LeaderboardConfig> {
        // Each mapping method rebuilds the Result in the same way: only a Success payload goes
        // through a mapper, Nothing is recreated empty and Failure carries the original error
        // unchanged.
        return when (val result = leaderboardsInteractor.getLeaderboardConfig()) {
            is Result.Success -> Result.Success(result.value.mapToDomain())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun getAllCompletedLeaderboards(): Result<List<Leaderboard>> {
        // Both completed-list methods pass true to the interactor and both active-list methods
        // pass false. The flag is the only difference between the two request kinds.
        return when (val result = leaderboardsInteractor.getLeaderboards(true)) {
            is Result.Success -> Result.Success(result.value.mapToLeaderboardRtoList())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun getLastThreeCompletedLeaderboards(): Result<List<Leaderboard>> {
        // take(3) keeps the first three mapped items in the order the interactor returned them, so
        // five items become three, two stay two and an empty list stays empty.
        return when (val result = leaderboardsInteractor.getLeaderboards(true)) {
            is Result.Success -> Result.Success(result.value.mapToLeaderboardRtoList().take(3))
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun getAllActiveLeaderboards(): Result<List<Leaderboard>> {
        return when (val result = leaderboardsInteractor.getLeaderboards(false)) {
            is Result.Success -> Result.Success(result.value.mapToLeaderboardRtoList())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun getLastThreeActiveLeaderboards(): Result<List<Leaderboard>> {
        return when (val result = leaderboardsInteractor.getLeaderboards(false)) {
            is Result.Success -> Result.Success(result.value.mapToLeaderboardRtoList().take(3))
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun createLeaderboard(name: String, startDate: Date): Result<CreatedLeaderboard> {
        return when (val result = leaderboardsInteractor.createLeaderboard(name, startDate)) {
            is Result.Success -> Result.Success(result.value.mapToDomain())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun getJoiningLeaderboard(id: String): Result<JoiningLeaderboard> {
        return when (val result = leaderboardsInteractor.getJoiningLeaderboardData(id)) {
            is Result.Success -> Result.Success(result.value.mapToDomain())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * The interactor's result is returned unchanged, with no mapping step.
     */
    override suspend fun joinLeaderboard(id: String): Result<String> =
        leaderboardsInteractor.joinLeaderboard(id)

    override suspend fun getLeaderboard(id: String): Result<LeaderboardDetails> {
        // The inner result shadows the outer name, and the outer value is the already mapped
        // Result, so the check below sees the domain type.
        val result = when (val result = leaderboardsInteractor.getLeaderboard(id)) {
            is Result.Success -> Result.Success(result.value.mapToDomain())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
        // The stored name changes only after the mapping succeeds. Nothing or Failure leave the
        // previous name, which may belong to a different leaderboard.
        if (result is Result.Success) setLeaderboardName(result.value.leaderboard.name)
        return result
    }

    override suspend fun getParticipantProfile(
        userId: String,
        leaderboardId: String
    ): Result<ParticipantProfile> {
        return when (val result =
            leaderboardsInteractor.getLeaderboardParticipantProfile(userId, leaderboardId)) {
            is Result.Success -> Result.Success(result.value.mapToDomain())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * The return type is inferred from the when expression, and the Success payload is converted
     * with toInt() before being wrapped.
     */
    override suspend fun claimLeaderboardReward(leaderboardId: String) =
        when (val result = leaderboardsInteractor.claimLeaderboardReward(leaderboardId)) {
            is Result.Success -> Result.Success(result.value.toInt())
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }

    override suspend fun leaveLeaderboard(id: String): Result<String> =
        leaderboardsInteractor.leaveLeaderboard(id)

    override suspend fun updateLeaderboardName(id: String, name: String): Result<String> {
        val result = leaderboardsInteractor.updateLeaderboard(id, name)
        // The stored name is the one the caller requested, not a value from the response, and it
        // is written only on Success.
        if (result is Result.Success) setLeaderboardName(name)
        return result
    }

    override suspend fun deleteLeaderboard(id: String): Result<String> =
        leaderboardsInteractor.deleteLeaderboard(id)

    /**
     * Returns the same flow instance on every call, so collectors see later writes from
     * getLeaderboard and updateLeaderboardName.
     */
    override suspend fun getLeaderboardName() = _stateLeaderboardName

    private fun setLeaderboardName(leaderboardName: String) {
        _stateLeaderboardName.value = leaderboardName
    }
}
