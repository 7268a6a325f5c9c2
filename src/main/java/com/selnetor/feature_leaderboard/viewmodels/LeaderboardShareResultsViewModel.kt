/*
 * Declares the share-results screen's view model: lifecycle and button callbacks, sharing with the
 * current page, and per-page snapshot bounds. Subclasses supply the state behind _uiState, which
 * the UI reads only through uiState.
 */
package com.selnetor.feature_leaderboard.viewmodels

import android.app.Activity
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.ShareResultsUiState

abstract class LeaderboardShareResultsViewModel : BaseViewModel() {

    abstract fun onScreenStarted()
    abstract fun onDoneButtonClicked()
    abstract fun onBackButtonClicked()

    abstract fun onShareButtonClicked(activity: Activity?, currentPage: Int)
    val uiState: State<ShareResultsUiState>
        get() = _uiState
    protected abstract val _uiState: State<ShareResultsUiState>
    abstract fun updateSnapshotViewRect(page: Int, rect: Rect)
}
