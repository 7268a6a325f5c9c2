/*
 * Builds the FIREBASE-only event for viewing the leaderboard user-name screen, with one
 * entry_point parameter taken from the label of the chosen enum value.
 */
package com.selnetor.core_analytics_repository.data

class LeaderboardUserNameScreenViewed(
    entryPoint: EntryPointLeaderboardUserNameScreen
) : BaseAnalyticsEvent(
    name = "leaderboard_user_name_screen_viewed",
    params = listOf("entry_point" to entryPoint.entryPoint),
    sources = listOf(AnalyticsSourceType.FIREBASE)
) {
    /**
     * Each constant's string is the value sent as entry_point; for example, ACTIVE_LEADERBOARDS
     * sends "Active leaderboards empty state".
     */
    enum class EntryPointLeaderboardUserNameScreen(val entryPoint: String) {
        CREATE_BANNER("Create banner"),
        ACTIVE_LEADERBOARDS("Active leaderboards empty state"),
        COMPLETED_LEADERBOARDS("Completed leaderboards empty state"),
        LEADERBOARD_INVITATION("Leaderboard invitation"),
        UNKNOWN("Unknown")
    }
}
