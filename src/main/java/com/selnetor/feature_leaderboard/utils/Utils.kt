/*
 * Builds the leaderboard invitation link, with the id passed as a query parameter.
 */
package com.selnetor.feature_leaderboard.utils

internal fun getLeaderboardInviteDeeplink(
    leaderboardId: String
) = "https://walkapp.example/leaderboardInvitation?id=${leaderboardId}"
