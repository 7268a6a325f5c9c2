/*
 * Declares the contract for the leaderboard-claimed congrats bottom sheet. Subclasses supply
 * _uiState, which the public uiState getter exposes as read-only State, and implement
 * onScreenStarted. Next to it sits a composable lambda that draws the ic_coin drawable in its own
 * colours, without a content description.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.R
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardClaimedCongratsUiState

abstract class LeaderboardClaimedCongratsBottomSheetViewModel : BaseViewModel() {

    protected abstract val _uiState: State<LeaderboardClaimedCongratsUiState>
    val uiState: State<LeaderboardClaimedCongratsUiState>
        get() = _uiState

    abstract fun onScreenStarted()
}

// Coin icon shown next to a text value; the text itself is not used.
internal val leaderboardClaimedCongratsIcon: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
