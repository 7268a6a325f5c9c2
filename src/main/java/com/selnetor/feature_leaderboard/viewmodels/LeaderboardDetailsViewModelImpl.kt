/*
 * Backs a leaderboard details screen: it loads one leaderboard through the repository, maps it
 * into a single Compose state, and answers screen events from that state. Every handler reads the
 * current snapshot of `_uiState` and writes back a copied or newly mapped value instead of
 * mutating it. `onScreenCreated` triggers the first load, and the analytics, navigation arguments
 * and reward claim only carry real values after that load has succeeded. Claiming a reward calls
 * the repository, clears the reward locally and shows a popup. Failures surface through a message
 * that clears itself after a delay.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardActiveScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardInviteScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardPendingScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardResultsScreenViewed
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardDetails
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_localization.R as CoreLocalizationR
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_navigation.directions.toStrNull
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.date_time.daysDifference
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_leaderboard.data.mapToUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardDetailsUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardStatus
import com.selnetor.feature_leaderboard.data.state.LoadingState
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeaderboardDetailsViewModelImpl(
    private val leaderboardId: String?,
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository,
    private val generalStorage: GeneralDataStorage,
    private val popUpManager: PopUpManager
) : LeaderboardDetailsViewModel() {

    /**
     * Holds the whole screen state and starts from `LeaderboardDetailsUiState.initial`. Analytics,
     * navigation arguments and the reward claim all read from here, so they reflect whatever the
     * last successful fetch produced.
     */
    override val _uiState: MutableState<LeaderboardDetailsUiState> =
        mutableStateOf(LeaderboardDetailsUiState.initial)

    /**
     * The initial load raises `isLoading`, while `refreshData` raises `isRefreshing` instead, so
     * the screen can tell a first load from a pull-to-refresh.
     */
    override fun onScreenCreated() {
        getData(LoadingState.InitialFetchingData)
    }

    override fun onScreenStarted() {
        // While the state has no status, no analytics event is logged at all.
        _uiState.value.status?.let {
            when (it) {
                LeaderboardStatus.Active -> {
                    // Missing dates fall back to the current time, so a null `endDate` gives
                    // `daysDifference(now, now)`. A missing `me` reports rank 0 and 0 steps.
                    logAnalyticsEvent(
                        LeaderboardActiveScreenViewed(
                            startDate = _uiState.value.startDate ?: Date(),
                            endDate = _uiState.value.endDate ?: Date(),
                            daysRemaining = daysDifference(Date(), _uiState.value.endDate ?: Date()),
                            memberCount = _uiState.value.participants.size,
                            currentPosition = _uiState.value.me?.rank ?: 0,
                            totalSteps = _uiState.value.me?.steps ?: 0
                        )
                    )
                }

                // An upcoming leaderboard logs only its dates and member count, since no ranks or
                // steps are sent for it.
                LeaderboardStatus.Upcoming -> {
                    logAnalyticsEvent(
                        LeaderboardPendingScreenViewed(
                            startDate = _uiState.value.startDate ?: Date(),
                            endDate = _uiState.value.endDate ?: Date(),
                            memberCount = _uiState.value.participants.size
                        )
                    )
                }

                // rewardAvailable is true only while the reward is above 0; after a claim it is null and
                // counts as 0.
                LeaderboardStatus.Completed -> {
                    logAnalyticsEvent(
                        LeaderboardResultsScreenViewed(
                            startDate = _uiState.value.startDate ?: Date(),
                            endDate = _uiState.value.endDate ?: Date(),
                            memberCount = _uiState.value.participants.size,
                            currentPosition = _uiState.value.me?.rank ?: 0,
                            totalSteps = _uiState.value.me?.steps ?: 0,
                            rewardAvailable = (_uiState.value.me?.availableReward ?: 0) > 0
                        )
                    )
                }

                else -> {}
            }
        }
    }

    override fun onBackButtonClicked() { navigationManager.navigateUp() }

    override fun onSettingsClicked() {
        // Without a `leaderboardId` the click does nothing. The same guard applies to the invite
        // and participant clicks. `isOwner` is worked out by comparing the current user's ID with
        // the owner ID.
        if (leaderboardId != null) {
            navigationManager.navigateWithArgs(
                LeaderboardsDirections.leaderboardSettings(
                    leaderboardId = leaderboardId,
                    startDate = LeaderboardDetailsUiState.dateToString(_uiState.value.startDate),
                    endDate = LeaderboardDetailsUiState.dateToString(_uiState.value.endDate),
                    isOwner = _uiState.value.me?.userId == _uiState.value.ownerId,
                    maxParticipants = _uiState.value.maxParticipants,
                    lengthInDays = _uiState.value.lengthInDays
                )
            )
        }
    }

    override fun onInviteButtonClicked() {
        if (leaderboardId != null) {
            // This path always asks for a back button and tags the entry point as the
            // active-leaderboard invite screen.
            navigationManager.navigateWithArgs(
                LeaderboardsDirections.leaderboardInviteFriendsScreen(
                    leaderboardId = leaderboardId,
                    leaderboardName = _uiState.value.title,
                    startDate = LeaderboardDetailsUiState.dateToString(_uiState.value.startDate),
                    endDate = LeaderboardDetailsUiState.dateToString(_uiState.value.endDate),
                    maxParticipants = _uiState.value.maxParticipants,
                    lengthInDays = _uiState.value.lengthInDays,
                    showBackButton = true,
                    entryPoint = LeaderboardInviteScreenViewed.EntryPointInviteScreen.ACTIVE_LEADERBOARD.name
                )
            )
        }
    }

    override fun onParticipantClicked(
        userId: String?,
        entryPoint: LeaderboardProfileScreenViewed.EntryPointProfileScreen
    ) {
        // `isOwnerProfile` compares the clicked user ID, not the current user, with the
        // leaderboard owner.
        if (leaderboardId != null) {
            navigationManager.navigateWithArgs(
                LeaderboardsDirections.leaderboardParticipantProfile(
                    participantId = userId.toStrNull(),
                    isOwnerProfile = (userId == _uiState.value.ownerId),
                    leaderboardId = leaderboardId,
                    leaderboardStartDate = LeaderboardDetailsUiState.dateToString(_uiState.value.startDate),
                    entryPoint = entryPoint.name
                )
            )
        }
    }

    override fun onShareResultsClicked() {
        // Builds one line per participant whose rank is above 0, in list order, and applies no cap
        // of three. For example, rank 2 with name N gives "#2 N", and a null name uses the
        // localized anonymous-user string. Participants with rank 0 or below are left out.
        val top3 = buildList {
            _uiState.value.participants.forEach {
                if (it.rank > 0) {
                    add("#${it.rank} ${it.name ?: context.getString(CoreLocalizationR.string.anonymous_user_name)}")
                }
            }
        }
        // This navigation needs no `leaderboardId`, so it has no null guard. A missing `me` sends
        // rank 0, 0 steps and an empty username.
        navigationManager.navigateWithArgs(
            LeaderboardsDirections.leaderboardShareResults(
                leaderboardTitle = _uiState.value.title,
                me = _uiState.value.me?.avatar,
                rank = _uiState.value.me?.rank ?: 0,
                steps = _uiState.value.me?.steps ?: 0,
                top3 = top3,
                startDate = LeaderboardDetailsUiState.dateToString(_uiState.value.startDate),
                endDate = LeaderboardDetailsUiState.dateToString(_uiState.value.endDate),
                playersCount = _uiState.value.participants.size,
                lengthInDays = _uiState.value.lengthInDays,
                username = _uiState.value.me?.name ?: ""
            )
        )
    }

    override fun onClaimRewardClicked() {
        // The reward comes from the participant flagged `isMe`, not from `me`. After a successful
        // claim `setAvailableRewardClaimed` sets it to null, so a later click stops at the guard
        // below and makes no second repository call.
        val availableReward = _uiState.value.participants
            .find { it.isMe }
            ?.availableReward
        if (leaderboardId != null && availableReward != null) {
            // Loading is shown before the coroutine starts, and every result branch clears it
            // again.
            _uiState.value = _uiState.value.copy(isLoading = true)
            viewModelScope.launch {
                when (val result = leaderboardRepository.claimLeaderboardReward(leaderboardId)) {
                    is Result.Success<*> -> {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        // The reward is cleared locally first, then the popup shows
                        // `availableReward`, which was captured before the request, so it still
                        // holds the claimed points.
                        setAvailableRewardClaimed()
                        popUpManager.popUp(
                            popupType = PopupType.Leaderboard.ClaimedCongrats(
                                leaderboardName = _uiState.value.title,
                                points = availableReward
                            )
                        )
                    }

                    is Result.Failure -> {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        // A failure whose error has no message clears loading and shows nothing.
                        result.error.message?.let { showError(it) }
                    }

                    is Result.Nothing -> {
                        // A `Nothing` result only ends the loading state.
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }
                }
            }
        }
    }

    override fun refreshData() {
        getData(LoadingState.RefreshingData)
    }

    private fun getData(loadingState: LoadingState) {
        // The flag raised here is cleared either by the mapped success state or by the fallback
        // branch below.
        _uiState.value = when (loadingState) {
            LoadingState.InitialFetchingData -> {
                _uiState.value.copy(isLoading = true)
            }

            LoadingState.RefreshingData -> {
                _uiState.value.copy(isRefreshing = true)
            }
        }

        if (leaderboardId != null) {
            viewModelScope.launch {
                // Both `Failure` and `Nothing` take the `else` branch, which only drops the two
                // loading flags. The earlier data stays on screen and no error message is shown.
                when (val result = leaderboardRepository.getLeaderboard(leaderboardId)) {
                    is Result.Success<LeaderboardDetails> -> {
                        val leaderboardDetails = result.value
                        val userId = generalStorage.getUserID()
                        // On success the state is replaced outright by the mapped details rather
                        // than copied, and the stored user ID tells the mapping which participant
                        // is the current user.
                        _uiState.value = leaderboardDetails.mapToUiState(userId)
                    }

                    else -> _uiState.value =
                        _uiState.value.copy(
                            isLoading = false,
                            isRefreshing = false
                        )
                }
            }
        }
    }

    /**
     * Marks the current user's reward as claimed by swapping their entry for a copy with a null
     * `availableReward`. A new list is assigned so the state holder receives a new value. The
     * claim flow only reaches this after finding an `isMe` participant.
     */
    private fun setAvailableRewardClaimed() {
        val newParticipants = _uiState.value.participants.toMutableList()
        val itemToReplaceIndex = newParticipants.indexOfFirst { it.isMe }
        val itemToReplace = _uiState.value.participants.first { it.isMe }
        newParticipants[itemToReplaceIndex] = itemToReplace.copy(availableReward = null)
        _uiState.value = _uiState.value.copy(participants = newParticipants.toList())
    }

    /**
     * Holds the coroutine of the message currently shown, so `showError` can cancel it before
     * starting the next.
     */
    private var errorJob: Job? = null

    private fun showError(message: String) {
        // The message stays for 3000 ms. A newer error cancels the older one's timer.
        errorJob?.cancel()
        // The message is set inside the coroutine, so cancelling an older job leaves its clearing
        // step unrun and the newer message owns the field.
        errorJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(errorMessage = message)
            delay(3000)
            _uiState.value = _uiState.value.copy(errorMessage = null)
        }
    }

}
