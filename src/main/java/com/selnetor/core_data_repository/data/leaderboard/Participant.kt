/*
 * One participant's id, optional name and avatar, join date, steps, rank and a nullable claim
 * flag.
 */
package com.selnetor.core_data_repository.data.leaderboard

import java.util.Date

data class Participant(
    val userId: String,
    val firstName: String?,
    val avatarUrl: String?,
    val joinedAt: Date,
    val totalSteps: Double,

    val rank: Int,
    val hasClaimedReward: Boolean?
)
