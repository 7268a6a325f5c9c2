package com.selnetor.feature_leaderboard.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

/**
 * ViewModel responsible for managing the content of the well done bottom sheet.
 */
abstract class LeaderboardWellDoneBottomSheetViewModel: BaseViewModel() {

    /** Callback invoked when the see results button is clicked. **/
    abstract fun onSeeResults()

    /** Callback invoked when the screen is started. **/
    abstract fun onScreenStarted()
}
