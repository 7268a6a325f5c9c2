/*
 * Names each feature flag with its Firebase key string, which FeatureFlagManager writes to its
 * debug log when the flag's value is set.
 */
package com.selnetor.core_utils.utils

enum class FeatureFlagKey(val firebaseKey: String) {
    LeaderboardEnabledKey("leaderboards_enabled"),
    SurveyRewardsEnabledKey("survey_rewards_enabled"),
    ShowNotificationScreen("show_notification_screen"),
    StreakStartedScreenEnabled("streak_started_screen_enabled"),
    StreakBrokenScreenEnabled("streak_broken_screen_enabled"),
    ShowPopUpsOnSessionOne("show_popups_s1"),
    ShowPopUpsOnAllSessions("show_popups_all_sessions"),
    PlayToEarnBonusEnabled("play_to_earn_bonus_enabled")
}
