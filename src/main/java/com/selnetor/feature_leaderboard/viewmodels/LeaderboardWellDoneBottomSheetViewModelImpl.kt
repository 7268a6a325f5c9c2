/*
 * Backs the leaderboard "well done" bottom sheet: both callbacks log a fixed analytics event, and
 * the see-results callback then navigates to the details of the leaderboard whose id was given at
 * construction.
 */
package com.selnetor.feature_leaderboard.viewmodels

import com.selnetor.core_analytics_repository.data.LeaderboardCompletedPopupViewed
import com.selnetor.core_analytics_repository.data.LeaderboardsSeeResultButtonTapped
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections

class LeaderboardWellDoneBottomSheetViewModelImpl(
    private val navigationManager: NavigationManager,
    private val leaderboardId: String
) : LeaderboardWellDoneBottomSheetViewModel() {

    override fun onSeeResults() {
        logAnalyticsEvent(LeaderboardsSeeResultButtonTapped)
        // The stored leaderboardId is passed unchanged as the details destination's argument.
        navigationManager.navigateWithArgs(LeaderboardsDirections.leaderboardDetails(leaderboardId))
    }

    override fun onScreenStarted() {
        logAnalyticsEvent(LeaderboardCompletedPopupViewed)
    }
}
