/*
 * Declares the contract for a streak bonus popup view model that is told when its screen starts.
 */
package com.selnetor.core_utils.compose.bottom_sheet.streak_bonus

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType

abstract class StreakBonusPopupViewModel : BaseViewModel() {
    abstract fun onScreenStarted(streakBonus: PopupType.StreakBonusPopup)
}
