/*
 * Logs an analytics event that matches the kind of streak popup shown, once the screen reports
 * that it has started.
 */
package com.selnetor.core_utils.compose.bottom_sheet.streak_bonus

import com.selnetor.core_analytics_repository.data.StreakBrokenScreenViewed
import com.selnetor.core_analytics_repository.data.StreakStartedScreenViewed
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType

internal class StreakBonusPopupViewModelImpl : StreakBonusPopupViewModel() {

    override fun onScreenStarted(streakBonus: PopupType.StreakBonusPopup) {
        // Only lost-streak and one-day-streak popups log an event; every other streak popup
        // variant reaches the empty branch and logs nothing.
        when (streakBonus){
            is PopupType.StreakBonusPopup.LostStreak -> {
                logAnalyticsEvent(StreakBrokenScreenViewed)
            }
            is PopupType.StreakBonusPopup.OneDayStreak -> {
                logAnalyticsEvent(StreakStartedScreenViewed)
            }
            else -> {}
        }
    }
}
