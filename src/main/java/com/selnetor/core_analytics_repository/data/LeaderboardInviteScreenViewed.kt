/*
 * Screen-view event recording which of six entry points opened the invite screen, sent as its
 * label, FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

class LeaderboardInviteScreenViewed(entryPoint: EntryPointInviteScreen) : BaseAnalyticsEvent(
    "leaderboard_invite_screen_viewed",
    params = listOf(
        "entry_point" to entryPoint.entryPoint
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
) {
    /**
     * Each constant reports its label, so renaming a constant leaves the sent value unchanged
     * while editing a label changes it.
     */
    enum class EntryPointInviteScreen(val entryPoint: String) {
        CREATE_LEADERBOARD("Create leaderboard"),
        ACTIVE_LEADERBOARD("Active leaderboard"),
        /**
         * This constant reports Active leaderboards empty state, a label that differs from its
         * constant name.
         */
        ACTIVE_LEADERBOARDS("Active leaderboards empty state"),
        COMPLETED_LEADERBOARDS("Completed leaderboards empty state"),
        LEADERBOARD_SETTINGS("Leaderboard settings"),
        UNKNOWN("Unknown")
    }

}
