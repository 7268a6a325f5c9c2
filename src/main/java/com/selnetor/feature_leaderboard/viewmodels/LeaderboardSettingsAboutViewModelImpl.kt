/*
 * Fills the leaderboard about screen from constructor values, a repository name stream and
 * formatted start and end dates, and handles back navigation and analytics. Each update copies the
 * current state, so the name arriving later keeps the date and limit fields.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardInfoScreenViewed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.feature_leaderboard.data.mapStringToDate
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingAboutUiState
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

internal class LeaderboardSettingsAboutViewModelImpl(
    maxParticipants: Int,
    lengthInDays: Int,
    private val startDate: String?,
    private val endDate: String?,
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository
) : LeaderboardSettingsAboutViewModel() {

    override val _uiState: MutableState<LeaderboardSettingAboutUiState> =
        mutableStateOf(LeaderboardSettingAboutUiState.emptyState)

    init {
        _uiState.value = _uiState.value.copy(
            maxParticipants = maxParticipants,
            lengthInDays = lengthInDays
        )
        // The collection runs asynchronously, so initUiState below usually runs first. Null names
        // are skipped, leaving the previous name shown.
        viewModelScope.launch {
            leaderboardRepository.getLeaderboardName().collect { name ->
                name?.let {
                    _uiState.value = _uiState.value.copy(name = it)
                }
            }
        }

        initUiState()
    }

    private fun initUiState() {

        // Formats dates as a two-digit day, the full month name and a four-digit year, in the
        // device's default locale.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val startDate = startDate.mapStringToDate()
        val endDate = endDate.mapStringToDate()
        // A null result from mapStringToDate shows as an empty string rather than a date.
        _uiState.value = _uiState.value.copy(
            startDate = startDate?.let { dateFormat.format(it) } ?: "",
            endDate = endDate?.let { dateFormat.format(it) } ?: ""
        )
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun onScreenStarted() {
        // The entry point is always LEADERBOARD_SETTINGS, whatever screen opened this one.
        logAnalyticsEvent(
            LeaderboardInfoScreenViewed(
                LeaderboardInfoScreenViewed.EntryPointLeaderboardInfoScreen.LEADERBOARD_SETTINGS
            )
        )
    }
}
