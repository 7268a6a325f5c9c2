/*
 * Holds one user's wallet, points, step source, market, streak and latest step readings; only
 * createdAt may be null.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

data class UserProperties(
    val userId: String,
    val currentWalletBalance: Int,
    val totalEarnedPoints: Int,
    val spentPoints: Int,
    val stepSource: String,
    val invitedUser: Boolean,
    val market: String,
    val createdAt: Date?,
    val currentStreak: Int,
    val latestDailySteps: Int,
    val latestDailyStepsTime: Long
)
