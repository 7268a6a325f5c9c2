/*
 * Event for viewing a leaderboard profile, recording user_id, the is_creator flag and the entry
 * point's label, tagged for FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

class LeaderboardProfileScreenViewed(userId: String, isCreator: Boolean, entryPoint: EntryPointProfileScreen) :
    BaseAnalyticsEvent(
        "leaderboard_profile_screen_viewed",
        params = listOf(
            "user_id" to userId,
            "is_creator" to isCreator,
            "entry_point" to entryPoint.entryPoint
        ),
        sources = listOf(AnalyticsSourceType.FIREBASE)
    ) {
    /**
     * Labels are what gets sent: LEADERBOARD_TOP_3_VIEW, for example, goes out as Leaderboard top
     * 3 view, and UNKNOWN as Unknown.
     */
    enum class EntryPointProfileScreen(val entryPoint: String) {
        LEADERBOARD_CARD("Leaderboard card"),
        LEADERBOARD_TOP_3_VIEW("Leaderboard top 3 view"),
        UNKNOWN("Unknown")
    }

}
