/*
 * Declares leaderboard operations: listing active or completed boards either in full or limited to
 * the last three, and loading one board by id for joining or for details. It also covers joining,
 * leaving, creating, renaming and deleting boards, and reading the config, rewards and participant
 * profiles. Most members return a wrapped result that callers must unpack.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_data_repository.data.leaderboard.CreatedLeaderboard
import com.selnetor.core_data_repository.data.leaderboard.JoiningLeaderboard
import com.selnetor.core_data_repository.data.leaderboard.Leaderboard
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardConfig
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardDetails
import com.selnetor.core_data_repository.data.leaderboard.ParticipantProfile
import com.selnetor.core_utils.utils.Result as BaseResult
import kotlinx.coroutines.flow.StateFlow
import java.util.Date

interface LeaderboardRepository {
    suspend fun getLastThreeActiveLeaderboards(): BaseResult<List<Leaderboard>>
    suspend fun getAllActiveLeaderboards(): BaseResult<List<Leaderboard>>
    suspend fun getAllCompletedLeaderboards(): BaseResult<List<Leaderboard>>
    suspend fun getLastThreeCompletedLeaderboards(): BaseResult<List<Leaderboard>>
    /**
     * The only member that returns a state flow instead of a result, and its value is nullable, so
     * observers must handle a missing name.
     */
    suspend fun getLeaderboardName(): StateFlow<String?>
    suspend fun getJoiningLeaderboard(id: String): BaseResult<JoiningLeaderboard>
    suspend fun getLeaderboard(id: String): BaseResult<LeaderboardDetails>
    suspend fun joinLeaderboard(id: String): BaseResult<String>
    suspend fun leaveLeaderboard(id: String): BaseResult<String>
    suspend fun createLeaderboard(name: String, startDate: Date):BaseResult<CreatedLeaderboard>
    suspend fun updateLeaderboardName(id: String, name: String): BaseResult<String>
    suspend fun deleteLeaderboard(id: String): BaseResult<String>
    suspend fun getLeaderboardConfig(): BaseResult<LeaderboardConfig>
    /**
     * The reward comes back as an Int inside the result, and the board is named by leaderboardId
     * rather than id.
     */
    suspend fun claimLeaderboardReward(leaderboardId: String): BaseResult<Int>
    suspend fun getParticipantProfile(userId: String, leaderboardId: String): BaseResult<ParticipantProfile>

}
