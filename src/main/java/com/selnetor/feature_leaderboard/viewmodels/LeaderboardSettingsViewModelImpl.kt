/*
 * Holds the Compose state for the leaderboard settings screen, filled from two sources: the
 * repository's name flow, collected from init, and the arguments given to onScreenStarted. Each
 * update copies the current value, so the name and the screen arguments do not overwrite each
 * other. The click handlers only navigate, building directions from the id, dates and limits that
 * onScreenStarted stored, so they depend on that call having run first.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardInviteScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardSettingsScreenViewed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_navigation.directions.toStrNull
import com.selnetor.core_utils.date_time.isBetween
import com.selnetor.feature_leaderboard.data.mapStringToDate
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingUiState
import java.util.Date
import kotlinx.coroutines.launch

class LeaderboardSettingsViewModelImpl(
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository,
) : LeaderboardSettingsViewModel() {

    override val _uiState: MutableState<LeaderboardSettingUiState> = mutableStateOf(LeaderboardSettingUiState.emptyState)

    init {
        viewModelScope.launch {
            // The collection runs for as long as viewModelScope lives, so later name changes also
            // reach the state.
            leaderboardRepository.getLeaderboardName().collect { name ->
                name?.let {
                    _uiState.value = _uiState.value.copy(name = name)
                }
            }
        }
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun onScreenStarted(
        leaderboardId: String?,
        startDate: String?,
        endDate: String?,
        amICreator: Boolean,
        maxParticipants: Int,
        lengthInDays: Int
    ) {
        val start = startDate.mapStringToDate()
        val end = endDate.mapStringToDate()

        // If either date string is missing or cannot be mapped to a Date, the leaderboard counts
        // as not started; for example, a null endDate gives isInPeriod false whatever the start
        // date is.
        val isInPeriod = if (start != null && end != null) Date().isBetween(start, end) else false

        logAnalyticsEvent(
            LeaderboardSettingsScreenViewed(isInPeriod)
        )
        // The name field is not listed here, so a name already delivered by the flow survives this
        // update.
        _uiState.value = _uiState.value.copy(
            leaderboardId = leaderboardId,
            startDate = startDate,
            endDate = endDate,
            isStarted = isInPeriod,
            amICreator = amICreator,
            maxParticipants = maxParticipants,
            lengthInDays = lengthInDays
        )
    }

    override fun onAboutLeaderboardClicked() {
        navigationManager.navigateWithArgs(
            LeaderboardsDirections.leaderboardSettingsAbout(
                _uiState.value.startDate.toStrNull(), _uiState.value.endDate.toStrNull(),
                _uiState.value.maxParticipants,
                _uiState.value.lengthInDays
            )
        )
    }

    override fun onInviteFriendsClicked() {
        // With no leaderboardId stored yet, the tap does nothing and no navigation happens.
        _uiState.value.leaderboardId?.let {
            navigationManager.navigateWithArgs(
                LeaderboardsDirections.leaderboardInviteFriendsScreen(
                    it,
                    _uiState.value.name.toStrNull(),
                    _uiState.value.startDate.toStrNull(),
                    _uiState.value.endDate.toStrNull(),
                    _uiState.value.maxParticipants,
                    _uiState.value.lengthInDays,
                    true,
                    LeaderboardInviteScreenViewed.EntryPointInviteScreen.LEADERBOARD_SETTINGS.name
                )
            )
        }

    }

    override fun onRenameClicked() {
        // Unlike the invite action, rename, delete and leave navigate even when leaderboardId is
        // null, passing it through toStrNull.
        navigationManager.navigateWithArgs(LeaderboardsDirections.leaderboardSettingsRename(_uiState.value.leaderboardId.toStrNull()))
    }

    override fun onDeleteLeaderboardClicked() {
        navigationManager.navigateWithArgs(LeaderboardsDirections.leaderboardSettingsDelete(_uiState.value.leaderboardId.toStrNull()))
    }

    override fun onLeaveLeaderboardClicked() {
        navigationManager.navigateWithArgs(LeaderboardsDirections.leaderboardSettingsLeave(_uiState.value.leaderboardId.toStrNull()))
    }
}
