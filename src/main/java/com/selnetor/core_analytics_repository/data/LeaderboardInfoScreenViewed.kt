/*
 * Screen-view event that records which entry point opened the leaderboard info screen, tagged for
 * FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

class LeaderboardInfoScreenViewed(entryPoint: EntryPointLeaderboardInfoScreen) : BaseAnalyticsEvent(
    "leaderboard_info_screen_viewed",
    params = listOf(
        "entry_point" to entryPoint.entryPoint
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
) {
    /**
     * The entry_point param takes the label string, not the constant name, so LEADERBOARDS_TAB is
     * sent as Leaderboards tab.
     */
    enum class EntryPointLeaderboardInfoScreen(val entryPoint: String) {
        LEADERBOARD_SETTINGS("Leaderboard settings"),
        LEADERBOARDS_TAB("Leaderboards tab"),
        LEADERBOARD_INVITATION("Leaderboard invitation"),
        UNKNOWN("Unknown")
    }
}
