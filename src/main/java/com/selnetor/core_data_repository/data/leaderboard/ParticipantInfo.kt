/*
 * One participant's leaderboard standing: join date, step total, rank, nullable reward flag, daily
 * steps.
 */
package com.selnetor.core_data_repository.data.leaderboard

import java.util.Date

data class ParticipantInfo(
    val userId: String,
    val joinedAt: Date,
    val totalSteps: Double,
    val rank: Int,
    val hasClaimedReward: Boolean?,
    val stepDetails: List<StepDetails>
)
