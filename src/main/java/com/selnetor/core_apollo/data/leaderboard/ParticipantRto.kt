/*
 * Leaderboard entry for one user: profile fields, join date, step total, rank and a nullable
 * reward-claimed flag.
 */
package com.selnetor.core_apollo.data.leaderboard

import java.util.Date

data class ParticipantRto(
    val userId: String,
    val firstName: String?,
    val avatarUrl: String?,
    val joinedAt: Date,
    val totalSteps: Double,
    val rank: Int,
    val hasClaimedReward: Boolean?
) {
    /**
     * Builds an entry without profile data: firstName is set to "", avatarUrl to null, and
     * isDeleted is not stored anywhere.
     */
    constructor(
        userId: String,
        joinedAt: Date,
        totalSteps: Double,
        rank: Int,
        hasClaimedReward: Boolean?,
        isDeleted: Boolean
    ) : this(userId, "", null, joinedAt, totalSteps, rank, hasClaimedReward)
}
