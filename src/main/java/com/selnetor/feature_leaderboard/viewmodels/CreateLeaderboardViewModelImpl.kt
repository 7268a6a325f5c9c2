/*
 * Drives a three-step flow for creating a leaderboard: the user's first name, then a leaderboard
 * name, then a start date. Every step reads and replaces the single `_uiState` snapshot, whose
 * `currentPage` decides which validator runs, which analytics event fires and where back and
 * continue lead. A changed first name is saved to the profile repository before the flow moves on.
 * A successful create opens the invite screen with the server's leaderboard data, while failures
 * clear the loading flag and may show a timed message.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardBoardNameScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardCreateButtonTapped
import com.selnetor.core_analytics_repository.data.LeaderboardCreateFailed
import com.selnetor.core_analytics_repository.data.LeaderboardCreated
import com.selnetor.core_analytics_repository.data.LeaderboardDateSelectScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardDateSelected
import com.selnetor.core_analytics_repository.data.LeaderboardInviteLinkCopied
import com.selnetor.core_analytics_repository.data.LeaderboardInviteScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardNotNowButtonTapped
import com.selnetor.core_analytics_repository.data.LeaderboardUserNameScreenViewed
import com.selnetor.core_data_repository.data.leaderboard.CreatedLeaderboard
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_leaderboard.data.state.CreateLeaderboardFlowPage
import com.selnetor.feature_leaderboard.data.state.CreateLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardDetailsUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class CreateLeaderboardViewModelImpl(
    private val entryPointLeaderboardUserName: String?,
    private val entryPointLeaderboardInvite: String?,
    private val navigationManager: NavigationManager,
    private val generalDataStorage: GeneralDataStorage,
    private val userProfileDataRepository: UserProfileDataRepository,
    private val leaderboardRepository: LeaderboardRepository,
) : CreateLeaderboardViewModel() {

    /**
     * Starts from the shared initial state; `loadData` may later fill in the stored first name.
     */
    override val _uiState: MutableState<CreateLeaderboardUiState> = mutableStateOf(CreateLeaderboardUiState.initialState)

    init {
        // Loads the profile in the background, so the name fields can be empty for a moment after
        // construction.
        viewModelScope.launch { loadData() }
    }

    /**
     * Logs a view event for the current page and is also called again after each page change. Enum
     * `valueOf` throws if the entry-point string names no constant, and a null entry point is sent
     * as "UNKNOWN".
     */
    override fun onScreenStarted() {
        when (_uiState.value.currentPage) {
            CreateLeaderboardFlowPage.YourName -> {
                logAnalyticsEvent(
                    LeaderboardUserNameScreenViewed(
                        LeaderboardUserNameScreenViewed.EntryPointLeaderboardUserNameScreen.valueOf(
                            entryPointLeaderboardUserName ?: "UNKNOWN",
                        ),
                    ),
                )
            }

            CreateLeaderboardFlowPage.LeaderboardName -> {
                logAnalyticsEvent(LeaderboardBoardNameScreenViewed)
            }

            CreateLeaderboardFlowPage.StartDate -> {
                logAnalyticsEvent(LeaderboardDateSelectScreenViewed)
            }

            else -> Unit
        }
    }

    /**
     * Only the first page leaves the screen; every later page steps back one page inside the flow.
     */
    override fun onBackClicked() {
        when (_uiState.value.currentPage) {
            CreateLeaderboardFlowPage.YourName -> navigationManager.navigateUp()
            else -> showPreviousPage()
        }
    }

    override fun onContinueButtonClicked() {
        // Validation also writes `fieldError` and starts the shake, so an invalid field stops here
        // with its feedback already shown.
        if (!validateField()) return

        if (_uiState.value.currentPage == CreateLeaderboardFlowPage.YourName) {
            // The repository is only called when the name differs from the saved one; otherwise
            // the flow advances at once.
            if (_uiState.value.isYourNameChanged) {
                viewModelScope.launch {
                    _uiState.value = _uiState.value.copy(isLoading = true)

                    val updateUserFirstNameResult = userProfileDataRepository.updateUserFirstName(
                        _uiState.value.yourName,
                    )
                    // Only success moves to the next page; failure or no result clears `isLoading`
                    // and leaves the user on the name page.
                    updateUserFirstNameResult.onSuccess {
                        // Records the submitted name as the saved one, so going back and
                        // continuing again without edits skips the repository call.
                        _uiState.value = _uiState.value.copy(
                            savedYourName = _uiState.value.yourName,
                            isLoading = false,
                        )

                        showNextPage()
                    }.onFailure {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }.onNothing {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }
                }
            } else {
                showNextPage()
            }
        } else {
            showNextPage()
        }
    }

    override fun onEditTextKeyboardActionClicked() {
        if (!validateField()) return

        // Unlike the continue button, this path advances without sending a changed first name to
        // the profile repository.
        showNextPage()
    }

    override fun onNotNowButtonClicked() {
        navigationManager.navigateUp()
        logAnalyticsEvent(LeaderboardNotNowButtonTapped)
    }

    override fun onCopyInviteLinkClicked() {
        logAnalyticsEvent(LeaderboardInviteLinkCopied)
    }

    override fun onCreateLeaderboardButtonClicked() {
        if (!validateField()) return

        logAnalyticsEvent(LeaderboardCreateButtonTapped)

        _uiState.value = _uiState.value.copy(isLoading = true)

        viewModelScope.launch {
            // `startDate` is asserted non-null; `validateField` rejects a null date only when the
            // current page is StartDate.
            leaderboardRepository.createLeaderboard(
                _uiState.value.leaderboardName,
                _uiState.value.startDate!!,
            ).onSuccess { createdLeaderboard ->
                leaderboardRepository.getLeaderboard(
                    createdLeaderboard.id,
                ).onSuccess { details ->
                    logAnalyticsEvent(
                        LeaderboardCreated(
                            details.leaderboard.getStartDateAsDate() ?: Date(),
                            details.leaderboard.getEndDateAsDate() ?: Date(),
                        ),
                    )
                }

                navigateToInviteFriendsScreen(createdLeaderboard)
            }.onFailure {
                // The first `onFailure` logs the failure with the minimum selectable date in epoch
                // millis and clears loading. The second one shows the error text, if there is any.
                logAnalyticsEvent(
                    LeaderboardCreateFailed(
                        _uiState.value.minDateSelectable.time,
                    ),
                )

                _uiState.value = _uiState.value.copy(isLoading = false)
            }.onFailure { error ->
                error.error.message?.let { message -> showError(message) }
            }.onNothing {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    override fun onDoneButtonClicked() { navigationManager.navigateUp() }

    override fun updateYourName(yourName: String) {
        // Each edit clears `fieldError`, so a message from an earlier validation disappears as
        // soon as the user types.
        _uiState.value = _uiState.value.copy(yourName = yourName, fieldError = null)
    }

    override fun updateLeaderboardName(leaderboardName: String) {
        _uiState.value = _uiState.value.copy(leaderboardName = leaderboardName, fieldError = null)
    }

    override fun updateStartDate(startDate: Date) {
        _uiState.value = _uiState.value.copy(startDate = startDate, fieldError = null)

        // Logs every date the picker reports, not only the date used at creation.
        logAnalyticsEvent(LeaderboardDateSelected(startDate))
    }

    /**
     * A blank or whitespace-only name fails, and so does a name longer than 20 characters. For
     * example, 20 characters passes and 21 fails. Success also clears `fieldError`.
     */
    override fun yourNameFieldValidator(yourName: String): Boolean {
        return if (yourName.isBlank()) {
            _uiState.value = _uiState.value.copy(fieldError = context.getString(R.string.error_feedback_33))
            false
        } else if (yourName.length > 20) {
            _uiState.value = _uiState.value.copy(
                fieldError = context.getString(R.string.leaderboard_input_error),
            )
            false
        } else {
            _uiState.value = _uiState.value.copy(fieldError = null)
            true
        }
    }

    /**
     * Follows the same rules as the name validator, blank or over 20 characters, but uses its own
     * blank-name message.
     */
    override fun leaderboardNameFieldValidator(name: String): Boolean {
        return if (name.isBlank()) {
            _uiState.value = _uiState.value.copy(fieldError = context.getString(R.string.error_feedback_32))
            false
        } else if (name.length > 20) {
            _uiState.value = _uiState.value.copy(
                fieldError = context.getString(R.string.leaderboard_input_error),
            )
            false
        } else {
            _uiState.value = _uiState.value.copy(fieldError = null)
            true
        }
    }

    /**
     * A date is only checked for presence, and null is the only case that fails here.
     */
    private fun startDateFieldValidator(startDate: Date?): Boolean {
        return if (startDate == null) {
            _uiState.value = _uiState.value.copy(fieldError = context.getString(R.string.error_feedback_34))
            false
        } else {
            _uiState.value = _uiState.value.copy(fieldError = null)
            true
        }
    }

    @Suppress("KotlinConstantConditions")
    private fun validateField(): Boolean {
        val validationState = _uiState.value

        // The `when` has no `else` branch, so it must cover every page of the flow; adding a page
        // requires a validator here.
        val isValid = when (validationState.currentPage) {
            CreateLeaderboardFlowPage.YourName -> yourNameFieldValidator(validationState.yourName)
            CreateLeaderboardFlowPage.LeaderboardName -> leaderboardNameFieldValidator(validationState.leaderboardName)
            CreateLeaderboardFlowPage.StartDate -> startDateFieldValidator(validationState.startDate)
        }

        if (!isValid) {
            // Briefly shake the invalid field
            viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isFieldShaking = true)
                delay(200)
                _uiState.value = _uiState.value.copy(isFieldShaking = false)
            }
        }

        return isValid
    }

    private suspend fun loadData() {
        // Fills both `yourName` and `savedYourName` only when a stored profile has a non-null
        // first name; otherwise the initial values stay.
        generalDataStorage.getUserProfile()?.let { userProfile ->
            userProfile.firstName?.let { firstName ->
                _uiState.value = _uiState.value.copy(
                    yourName = firstName,
                    savedYourName = firstName,
                )
            }
        }
    }

    private fun showNextPage() {
        // Moves forward one page. On StartDate it does nothing, because creation there goes
        // through `onCreateLeaderboardButtonClicked`.
        when (_uiState.value.currentPage) {
            CreateLeaderboardFlowPage.YourName -> _uiState.value =
                _uiState.value.copy(currentPage = CreateLeaderboardFlowPage.LeaderboardName)

            CreateLeaderboardFlowPage.LeaderboardName -> _uiState.value =
                _uiState.value.copy(currentPage = CreateLeaderboardFlowPage.StartDate)

            else -> Unit
        }
    }

    private fun showPreviousPage() {
        // Clears the error before stepping back, so a message from the page being left does not
        // show on the earlier page.
        _uiState.value = _uiState.value.copy(fieldError = null)

        when (_uiState.value.currentPage) {
            CreateLeaderboardFlowPage.LeaderboardName -> _uiState.value =
                _uiState.value.copy(currentPage = CreateLeaderboardFlowPage.YourName)

            CreateLeaderboardFlowPage.StartDate -> _uiState.value =
                _uiState.value.copy(currentPage = CreateLeaderboardFlowPage.LeaderboardName)

            else -> Unit
        }
    }

    private fun navigateToInviteFriendsScreen(createLeaderboard: CreatedLeaderboard) {
        // The name and start date come from local state, while the id, end date, participant limit
        // and length come from the server response.
        navigationManager.navigateWithArgs(
            LeaderboardsDirections.leaderboardInviteFriendsScreen(
                leaderboardId = createLeaderboard.id,
                leaderboardName = _uiState.value.leaderboardName,
                startDate = LeaderboardDetailsUiState.dateToString(_uiState.value.startDate),
                endDate = createLeaderboard.endDate,
                maxParticipants = createLeaderboard.maxParticipants,
                lengthInDays = createLeaderboard.lengthInDays,
                showBackButton = false,
                entryPoint = entryPointLeaderboardInvite ?: LeaderboardInviteScreenViewed.EntryPointInviteScreen.UNKNOWN.name,
            ),
        ) {
            // Removes the back-stack entries above the leaderboards home but keeps home itself, so
            // leaving the invite screen returns to home rather than to this flow.
            it.popUpTo(LeaderboardsDirections.leaderboardsHome.destination) {
                inclusive = false
            }
        }
    }

    /**
     * Holds the timer of the message currently shown, so a newer message can replace it.
     */
    private var errorJob: Job? = null

    private fun showError(message: String) {
        // Without this cancel, an older timer would clear a newer message early. For example,
        // message A at 0 s and message B at 2 s: A's job would null B at 3 s instead of 5 s.
        errorJob?.cancel()
        errorJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(message = message)
            // The message stays visible for 3000 ms unless another message replaces it first.
            delay(3000)
            _uiState.value = _uiState.value.copy(message = null)
        }
    }
}
