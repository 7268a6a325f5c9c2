/*
 * Holds one participant's leaderboard stats together with a per-day breakdown of their steps.
 */
package com.selnetor.core_apollo.data.leaderboard

import java.util.Date

data class ParticipantInfoRto(
    val userId: String,
    val joinedAt: Date,
    val totalSteps: Double,
    val rank: Int,
    val hasClaimedReward: Boolean?,
    val stepDetails: List<StepDetailsRto>
)
